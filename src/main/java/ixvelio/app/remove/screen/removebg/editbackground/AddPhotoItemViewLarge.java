package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The large "add photo" tile, shown while there are no photo backgrounds yet; opens the photo picker.
 */
public final class AddPhotoItemViewLarge extends AddPhotoItemView {

    public AddPhotoItemViewLarge(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 96);
    }
}
