/*
 * Stateless popup item with one shared instance.
 */
package app.home.popup;

public final class VelvaVelOnboarding extends PopupItem {
    public static final VelvaVelOnboarding instance = new VelvaVelOnboarding();

    /**
     * Any VelvaVelOnboarding equals any other and all share one fixed hash, so every instance
     * behaves like instance.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VelvaVelOnboarding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 906507259;
    }

    @Override
    public final String toString() {
        return "VelvaVelOnboarding";
    }
}
