/*
 * Stateless singleton UI action whose toString is AutoAI; any two instances compare equal, and
 * hashCode returns one fixed constant so hashing agrees with that equality.
 */
package app.lanrivel;

public final class AutoAiQuality implements app.uistate.UiAction {
    public static final AutoAiQuality instance = new AutoAiQuality();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AutoAiQuality)) {
            return false;
        }
        AutoAiQuality other = (AutoAiQuality) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1565129194;
    }

    @Override
    public final String toString() {
        return "AutoAI";
    }
}
