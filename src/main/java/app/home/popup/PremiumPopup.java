/*
 * Stateless popup item with one shared instance.
 */
package app.home.popup;

public final class PremiumPopup extends PopupItem {
    public static final PremiumPopup instance = new PremiumPopup();

    /**
     * Any PremiumPopup equals any other and all share one fixed hash, so an extra instance behaves
     * exactly like instance.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumPopup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1911449302;
    }

    @Override
    public final String toString() {
        return "PremiumPopup";
    }
}
