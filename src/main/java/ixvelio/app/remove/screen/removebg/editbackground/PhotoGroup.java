/*
 * Value type for a named group of PhotoBackground entries with a flag for local photos; equals,
 * hashCode and toString cover all three fields.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import q4.c_2;
import ixvelio.app.remove.data.PhotoBackground;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PhotoGroup extends BackgroundGroup {
    public final String name;
    public final List<PhotoBackground> backgrounds;
    public final boolean localPhoto;

    public PhotoGroup(String name, List<PhotoBackground> backgrounds, boolean localPhoto) {
        // Only backgrounds is null-checked; name is not, yet hashCode dereferences it, so a group
        // that gets hashed needs a name.
        Intrinsics.checkNotNullParameter(backgrounds, "backgrounds");
        this.name = name;
        this.backgrounds = backgrounds;
        this.localPhoto = localPhoto;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhotoGroup)) return false;

        PhotoGroup otherGroup = (PhotoGroup) other;
        if (!Intrinsics.areEqual(this.name, otherGroup.name)) return false;
        if (!Intrinsics.areEqual(this.backgrounds, otherGroup.backgrounds)) return false;
        // localPhoto takes part, so two groups with the same name and list but different flags are
        // not equal.
        return this.localPhoto == otherGroup.localPhoto;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode() * 31;
        result = c_2.hashList(backgrounds, result, 31);
        return result + Boolean.hashCode(localPhoto);
    }

    @Override
    public String toString() {
        return "Photo(name=" + name + ", backgrounds=" + backgrounds + ", isLocalPhoto=" + localPhoto + ")";
    }
}
