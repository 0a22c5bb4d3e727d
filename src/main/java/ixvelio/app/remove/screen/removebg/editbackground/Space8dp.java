package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The 8dp gap between the items of the background list; Space8dpModel inflates space_8dp into it.
 */
public final class Space8dp extends FrameLayout {

    public Space8dp(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
