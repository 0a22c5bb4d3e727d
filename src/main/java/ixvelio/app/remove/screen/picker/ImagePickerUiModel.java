/*
 * Immutable state of the picker: every album found, plus the one being shown, which is null when
 * none is. Its value equality lets the view model's state flow skip a model equal to the current
 * one, so no new pager starts for it.
 */
package ixvelio.app.remove.screen.picker;

import eq.Album;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImagePickerUiModel {
    public final List<Album> allAlbums;
    public final Album selectedAlbum;

    /**
     * Starts with an empty album list and no selection.
     */
    public ImagePickerUiModel() {
        this(EmptyList.INSTANCE, null);
    }

    public ImagePickerUiModel(List allAlbums, Album selectedAlbum) {
        Intrinsics.checkNotNullParameter(allAlbums, "allAlbums");
        this.allAlbums = allAlbums;
        this.selectedAlbum = selectedAlbum;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImagePickerUiModel)) {
            return false;
        }
        ImagePickerUiModel imagePickerUiModel = (ImagePickerUiModel) other;
        if (!Intrinsics.areEqual(this.allAlbums, imagePickerUiModel.allAlbums)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedAlbum, imagePickerUiModel.selectedAlbum)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i10;
        // The hash is 31 times the list's hash plus the album's hash, using 0 when there is no
        // album. For the default model, an empty list hashes to 1, giving 31.
        int hashCode = this.allAlbums.hashCode() * 31;
        Album album = this.selectedAlbum;
        if (album == null) {
            i10 = 0;
        } else {
            i10 = album.hashCode();
        }
        return hashCode + i10;
    }

    @Override
    public final String toString() {
        return "ImagePickerUiModel(allAlbums=" + this.allAlbums + ", selectedAlbum=" + this.selectedAlbum + ")";
    }
}
