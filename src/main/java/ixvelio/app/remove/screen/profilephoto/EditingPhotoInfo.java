/*
 * Value holder pairing a photo Uri with an optional ratio, with field-based equality, hashing and
 * a readable string.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class EditingPhotoInfo {
    public final Uri uri;
    /**
     * Nullable. In equals a null ratio matches only another null, and in hashCode it counts as 0.
     */
    public final Float photoRatio;


    public EditingPhotoInfo(final Uri uri, final Float photoRatio) {
        super();
        this.uri = uri;
        this.photoRatio = photoRatio;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EditingPhotoInfo)) {
            return false;
        }

        Uri uri = ((EditingPhotoInfo) other).uri;
        if (!Intrinsics.areEqual(this.uri, uri)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.photoRatio, ((EditingPhotoInfo) other).photoRatio)) {
            return false;
        }

        return true;
    }

    /**
     * Computes uriHash * 31 + ratioHash, so a uri hash of 7 with a null ratio gives 217. Needs a
     * non-null uri, because uri.hashCode() is called without a guard.
     */
    public int hashCode() {
        int uriHash = this.uri.hashCode();
        Float ratio = this.photoRatio;
        int ratioHash = (ratio == null ? 0 : ratio.hashCode());
        return uriHash * 31 + ratioHash;
    }

    public String toString() {
        return "EditingPhotoInfo(uri=" + this.uri + ", photoRatio=" + this.photoRatio + ")";
    }
}
