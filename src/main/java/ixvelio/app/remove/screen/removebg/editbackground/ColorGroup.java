/*
 * Value type for a named background group whose entries are color strings, with equality, hashing
 * and text all built from the name and the list.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ColorGroup extends BackgroundGroup {
    public final String name;
    public final List<String> colors;

    public ColorGroup(String name, List<String> colors) {
        this.name = name;
        this.colors = colors;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorGroup)) return false;

        ColorGroup otherGroup = (ColorGroup) other;
        if (!Intrinsics.areEqual(this.name, otherGroup.name)) return false;
        return Intrinsics.areEqual(this.colors, otherGroup.colors);
    }

    @Override
    public int hashCode() {
        // Both name and colors must be non-null here; the result is 31 times the name's hash plus
        // the list's hash.
        int result = name.hashCode() * 31;
        return result + colors.hashCode();
    }

    @Override
    public String toString() {
        return "Color(name=" + name + ", colors=" + colors + ")";
    }
}
