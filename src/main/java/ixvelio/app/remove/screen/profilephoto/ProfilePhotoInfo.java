/*
 * Immutable set of rendering settings for a profile photo: a color hex string, a ratio from
 * ProfilePhotoConfig and an image alignment. equals compares all three fields. hashCode mixes them
 * in field order, so two equal instances hash alike.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.data.ProfilePhotoConfig;

public final class ProfilePhotoInfo {
    public final String colorHex;
    public final ProfilePhotoConfig.ProfilePhotoRatio ratio;
    public final ImageAlignment photoGravity;

    public ProfilePhotoInfo(String colorHex, ProfilePhotoConfig.ProfilePhotoRatio ratio, ImageAlignment photoGravity) {
        this.colorHex = colorHex;
        this.ratio = ratio;
        this.photoGravity = photoGravity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ProfilePhotoInfo)) {
            return false;
        }

        String colorHex = ((ProfilePhotoInfo) other).colorHex;
        if (!Intrinsics.areEqual(this.colorHex, colorHex)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.ratio, ((ProfilePhotoInfo) other).ratio)) {
            return false;
        }

        // The alignment is compared with ==, so two infos match only when they hold the same
        // alignment instance.
        return this.photoGravity == ((ProfilePhotoInfo) other).photoGravity;
    }

    @Override
    public int hashCode() {
        // Unlike equals, which accepts nulls through areEqual, this needs all three fields to be
        // non-null. Field hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        int colorHash = this.colorHex.hashCode();
        int ratioHash = this.ratio.hashCode();
        int gravityHash = this.photoGravity.hashCode();
        return (colorHash * 31 + ratioHash) * 31 + gravityHash;
    }

    public String toString() {
        return "ProfilePhotoInfo(colorHex=" + this.colorHex + ", ratio=" + this.ratio + ", photoGravity=" + this.photoGravity + ")";
    }
}
