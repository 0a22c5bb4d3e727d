/*
 * Source that accepts an Observer through its single subscribe method.
 */
package pp;

public interface Subscribable {
    void subscribe(Observer observer);
}
