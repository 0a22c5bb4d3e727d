/*
 * Turns a click into a navigation call on ImageSelectionFragment: each listener is built with a
 * fixed index, index 0 to 5 asks the fragment for image 1 to 6, and any other index finishes the
 * host activity.
 */
package app.belrotro;

import android.view.View;

import ixvelio.app.remove.screen.editor.onboarding.ImageSelectionFragment;

// Handles the clicks of the image selection views; index tells which view was clicked.
public final class ImageSelectionClickListener implements View.OnClickListener {
    public final ImageSelectionFragment fragment;
    public final int index;

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0:
                // Image numbers are one-based, so index 0 opens image 1 and index 5 opens image 6.
                fragment.navigateToImage(1);
                return;
            case 1:
                fragment.navigateToImage(2);
                return;
            case 2:
                fragment.navigateToImage(3);
                return;
            case 3:
                fragment.navigateToImage(4);
                return;
            case 4:
                fragment.navigateToImage(5);
                return;
            case 5:
                fragment.navigateToImage(6);
                return;
            default:
                // Any index outside 0 to 5, negative ones included, closes the whole activity
                // rather than just this fragment.
                fragment.requireActivity().finish();
                return;
        }
    }

    public ImageSelectionClickListener(ImageSelectionFragment imageSelectionFragment, int index) {
        this.index = index;
        this.fragment = imageSelectionFragment;
    }
}
