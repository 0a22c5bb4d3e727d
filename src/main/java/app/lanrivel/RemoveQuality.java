/*
 * Stateless singleton UI action printed as Remove; every instance equals every other, and hashCode
 * returns a fixed constant consistent with that equality.
 */
package app.lanrivel;

public final class RemoveQuality implements app.uistate.UiAction {
    public static final RemoveQuality instance = new RemoveQuality();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoveQuality)) {
            return false;
        }
        RemoveQuality other = (RemoveQuality) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1093416829;
    }

    @Override
    public final String toString() {
        return "Remove";
    }
}
