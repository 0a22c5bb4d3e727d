/*
 * Immutable UI record of one gallery save: the save result, the photo settings that produced it
 * and a status. copyWithType derives a record that differs only in status. equals, hashCode and
 * toString cover all three fields.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.data.SaveImageResult;

public final class SaveGalleryUiModel {
    /**
     * May be null, like photoInfo. The constructor checks only type.
     */
    public final SaveImageResult saveImageResult;
    public final ProfilePhotoInfo photoInfo;
    public final ProfilePhotoStatus type;


    public SaveGalleryUiModel(
            final SaveImageResult saveImageResult,
            final ProfilePhotoInfo photoInfo,
            final ProfilePhotoStatus type
    ) {
        super();
        // A null type throws here. That guarantee lets hashCode call type.hashCode() without a
        // guard.
        Intrinsics.checkNotNullParameter(type, "type");
        this.saveImageResult = saveImageResult;
        this.photoInfo = photoInfo;
        this.type = type;
    }

    /**
     * The source's result and photo info are shared by reference in the new record, and only the
     * status is replaced.
     */
    public static SaveGalleryUiModel copyWithType(
            final SaveGalleryUiModel saveGalleryUiModel,
            final ProfilePhotoStatus type
    ) {
        return new SaveGalleryUiModel(
                saveGalleryUiModel.saveImageResult,
                saveGalleryUiModel.photoInfo,
                type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SaveGalleryUiModel)) {
            return false;
        }

        SaveImageResult image = ((SaveGalleryUiModel) other).saveImageResult;
        if (!Intrinsics.areEqual(this.saveImageResult, image)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.photoInfo, ((SaveGalleryUiModel) other).photoInfo)) {
            return false;
        }

        // The status is compared by identity.
        if (this.type != ((SaveGalleryUiModel) other).type) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((resultHash * 31) + infoHash) * 31 + typeHash, with null fields counting as 0.
        // For a null result, info hash 5 and type hash 2: 0, then (0 + 5) * 31 = 155, then 155 + 2
        // = 157.
        int photoInfoHash = 0;
        SaveImageResult uri = this.saveImageResult;
        int hash = (uri == null ? 0 : uri.hashCode()) * 31;
        ProfilePhotoInfo photoInfo = this.photoInfo;
        if (photoInfo != null) {
            photoInfoHash = photoInfo.hashCode();
        }

        hash = (hash + photoInfoHash) * 31;
        return this.type.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "SaveGalleryUiModel(saveImageResult=" + this.saveImageResult + ", photoInfo=" + this.photoInfo + ", type=" + this.type + ")";
    }
}
