/*
 * Holds the application context, the API call channel and the bitmap helper in public fields,
 * which background editor work such as MaskedImageComposer reads directly.
 */
package app.billing;

import android.app.Application;
import android.content.Context;

import auth.ApiCallChannel;

public final class EditorDependencies {
    public final Context context;
    public final ApiCallChannel repository;
    public final BitmapUtils imageProcessor;

    public EditorDependencies(Application application, ApiCallChannel apiCallChannel, BitmapUtils imageProcessor) {
        this.context = application;
        this.repository = apiCallChannel;
        this.imageProcessor = imageProcessor;
    }

}
