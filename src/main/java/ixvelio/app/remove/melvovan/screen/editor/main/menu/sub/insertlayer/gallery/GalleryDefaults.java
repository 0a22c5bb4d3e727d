/*
 * An empty final class with no fields or methods.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

public final class GalleryDefaults {
}
