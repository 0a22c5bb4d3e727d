package app.lazyview;

/**
 * The second callback type that app.lanrivel.RevertResultListener is registered as besides
 * ActivityResultCallback: it hears the launched screen's result.
 */
public interface ResultObserver {
    void onActivityResult(Object result);
}
