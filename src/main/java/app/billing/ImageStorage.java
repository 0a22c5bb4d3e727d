/*
 * Holds the application context and the collaborators used by storage jobs; SaveMediaToStorage
 * reads fileCopier from here, and effectRequest is a mutable field that starts as a fresh
 * AnimeEffectRequest.
 */
package app.billing;

import android.app.Application;
import android.content.Context;

import auth.ApiCallChannel;
import effects.AnimeEffectRequest;
import storage.AppPreferences;

public final class ImageStorage {
    public final Context context;
    public final ApiCallChannel apiCallChannel;
    public final AppPreferences fileCopier;
    public AnimeEffectRequest effectRequest;

    public ImageStorage(Application application, ApiCallChannel apiCallChannel, AppPreferences fileCopier) {
        this.context = application;
        this.apiCallChannel = apiCallChannel;
        this.fileCopier = fileCopier;
        this.effectRequest = new AnimeEffectRequest(null, "1");
    }
}
