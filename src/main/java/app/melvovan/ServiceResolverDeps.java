/*
 * Pairs an Android Context with an ApiCallChannel. The constructor's store argument is kept as
 * apiService.
 */
package app.melvovan;

import android.content.Context;

import auth.ApiCallChannel;

public final class ServiceResolverDeps {
    public final Context context;
    public final ApiCallChannel apiService;

    public ServiceResolverDeps(Context context, ApiCallChannel store) {
        this.context = context;
        this.apiService = store;
    }
}
