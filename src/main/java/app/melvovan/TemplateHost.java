package app.melvovan;

import auth.ApiCallChannel;

/**
 * Holds only the API channel. The argument is stored without checks.
 */
public final class TemplateHost {
    public final ApiCallChannel store;

    public TemplateHost(ApiCallChannel apiCall) {
        store = apiCall;
    }

    /** The API channel (Kotlin reads it as `api`). */
    public final ApiCallChannel getApi() {
        return store;
    }
}
