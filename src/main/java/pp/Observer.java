/*
 * Callback interface receiving items, a Disposable on subscription, completion and errors.
 */
package pp;

public interface Observer {
    void onNext(Object item);

    void onSubscribe(Disposable disposable);

    void onComplete();

    void onError(Throwable throwable);
}
