/*
 * Callback told which album the user picked.
 */
package ixvelio.app.remove.screen.picker;

import eq.Album;

public interface AlbumSelectionListener {
   void onAlbumSelected(Album album);
}
