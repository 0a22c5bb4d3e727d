/*
 * Holds the views of three layouts behind eleven shared fields, each constructor stamping a fixed
 * type. Type 1 is a LinearLayout layout with a LottieAnimationView, type 0 a ConstraintLayout
 * layout of images and texts, and type 2 a bar of custom widgets. getRoot ignores type and returns
 * leftContainer, so every constructor takes the root as its first argument. Callers need type, or
 * knowledge of which constructor ran, to cast the View fields back correctly.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.customview.SaveButton;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.customview.VelvaVelSwitchView;
import ixvelio.app.remove.screen.editor.RemoveObjectButton;
import androidx.viewbinding.ViewBinding;

public final class ToolsPanelBinding implements ViewBinding {
    // Identifies which layout this binding was created for.
    public final int type;
    /**
     * A LinearLayout for type 1 and a ConstraintLayout for types 0 and 2; always the root.
     */
    public final ViewGroup leftContainer;
    public final View titleOne;
    public final ViewGroup rightContainer;
    public final View titleTwo;
    public final ImageView imageOne;
    /**
     * A LottieAnimationView only for type 1; types 0 and 2 store a ConstraintLayout here.
     */
    public final View lottieView;
    public final View labelOne;
    public final View labelTwo;
    public final View labelThree;
    public final View labelFour;
    public final View labelFive;

    public ToolsPanelBinding(LinearLayout leftContainer, TextView titleOne, LinearLayout rightContainer, TextView titleTwo, ImageView imageOne, LottieAnimationView lottieView, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
        this.type = 1;
        this.leftContainer = leftContainer;
        this.titleOne = titleOne;
        this.rightContainer = rightContainer;
        this.titleTwo = titleTwo;
        this.imageOne = imageOne;
        this.lottieView = lottieView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    /**
     * Type 0: labelThree and labelFour hold ImageViews and labelFive a ShapeableImageView, not
     * text, so TextView casts apply only to labelOne and labelTwo.
     */
    public ToolsPanelBinding(ConstraintLayout leftContainer, TextView titleOne, ImageView imageOne, ConstraintLayout rightContainer, TextView titleTwo, ImageView labelThree, ImageView labelFour, ShapeableImageView labelFive, TextView labelOne, TextView labelTwo, ConstraintLayout lottieView) {
        this.type = 0;
        this.leftContainer = leftContainer;
        this.titleOne = titleOne;
        this.imageOne = imageOne;
        this.rightContainer = rightContainer;
        this.titleTwo = titleTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.lottieView = lottieView;
    }

    /**
     * Type 2: titleOne is a BottomToolsView, labelTwo a VelvaVelSwitchView, labelThree a
     * SaveButton, labelFour a RemoveObjectButton and labelFive an IxveLioPadView.
     */
    public ToolsPanelBinding(ConstraintLayout leftContainer, BottomToolsView titleOne, ImageButton titleTwo, ImageButton labelOne, ConstraintLayout rightContainer, ImageView imageOne, VelvaVelSwitchView labelTwo, SaveButton labelThree, ConstraintLayout lottieView, RemoveObjectButton labelFour, IxveLioPadView labelFive) {
        this.type = 2;
        this.leftContainer = leftContainer;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.labelOne = labelOne;
        this.rightContainer = rightContainer;
        this.imageOne = imageOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.lottieView = lottieView;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    /**
     * Each layout's root is passed first, as leftContainer.
     */
    @Override
    public ViewGroup getRoot() {
        // Declared with a ViewGroup return type, narrower than ViewBinding's View, so callers can
        // add children to the root without a cast.
        return leftContainer;
    }
}
