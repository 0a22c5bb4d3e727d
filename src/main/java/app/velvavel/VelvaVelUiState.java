/*
 * One-field value state for the VelvaVel screen, compared, hashed and printed by its flag alone,
 * so two states with the same flag are equal.
 */
package app.velvavel;

public final class VelvaVelUiState {
    public final boolean isVelvaVelEnabled;

    public VelvaVelUiState(boolean isVelvaVelEnabled) {
        this.isVelvaVelEnabled = isVelvaVelEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VelvaVelUiState)) {
            return false;
        }
        return this.isVelvaVelEnabled == ((VelvaVelUiState) obj).isVelvaVelEnabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isVelvaVelEnabled);
    }

    public final String toString() {
        // The text starts with "UiState(", not the class name.
        StringBuilder sb = new StringBuilder("UiState(isVelvaVelEnabled=");
        sb.append(this.isVelvaVelEnabled);
        sb.append(')');
        return sb.toString();
    }
}
