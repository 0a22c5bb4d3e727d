package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

/**
 * Marks the owner of the album list (GalleryFragment). Like GalleryCallback it declares no methods:
 * the album controller casts its listener to GalleryFragment and updates the picker state itself.
 */
public interface AlbumSelectionListener {
}
