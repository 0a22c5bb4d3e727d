/*
 * Immutable value naming one restyle style; two instances are equal, and hash alike, exactly when
 * their style names are equal.
 */
package app.restyle2;


import kotlin.jvm.internal.Intrinsics;


public final class RestyleStyle {
    public final String styleName;

    public RestyleStyle(String styleName) {
        // A null name throws here, so hashCode can call styleName.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(styleName, "styleName");
        this.styleName = styleName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestyleStyle)) {
            return false;
        }
        RestyleStyle other = (RestyleStyle) obj;
        return Intrinsics.areEqual(this.styleName, other.styleName);
    }

    @Override
    public final int hashCode() {
        return this.styleName.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Restyle(styleName=").append(this.styleName).append(")").toString();
    }
}
