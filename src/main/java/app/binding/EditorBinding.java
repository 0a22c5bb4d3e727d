/*
 * Holds the views of three editor layouts in one class, assigning each constructor's widgets to
 * the same set of fields. The first constructor builds a layout rooted in a LinearLayout and keeps
 * that root in the private root field. The second and third, which carry a
 * RemoveBackgroundEditorView and a SkyWizardEditorView, leave root null. getRoot bridges the two
 * cases by falling back to canvasLayout, so the first argument of the later constructors must be
 * the layout's root. Fields typed View or ImageView hold different widget classes per constructor
 * and must be cast accordingly.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.customview.MiniMapImageView;
import ixvelio.app.remove.customview.SaveButton;
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;
import ixvelio.app.remove.screen.skywizard.SkyWizardEditorView;
import androidx.viewbinding.ViewBinding;

public final class EditorBinding implements ViewBinding {
    /**
     * Widget classes vary per constructor: overlayView is a FrameLayout in the first and a
     * ConstraintLayout in the third, and badgeImage is an AppCompatImageView in the first but a
     * SaveButton in the other two.
     */
    public final View overlayView;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final View toolbarRow;
    /**
     * A child of the root in the first constructor, but the root itself in the second and third.
     */
    public final ConstraintLayout canvasLayout;
    public final ImageView imageTwo;
    public final ImageView maskImage;
    public final View overlayImage;
    public final View badgeImage;
    /**
     * Holds an EpoxyRecyclerView in the first and third constructors but a MiniMapImageView in the
     * second.
     */
    public final View recyclerView;
    public final View separatorView;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final View labelFour;
    public final TextView labelFive;
    public final View controlRowOne;
    public final View controlRowTwo;
    /**
     * Typed ViewGroup to fit both the LinearLayout of the first constructor and the TabLayout of
     * the other two.
     */
    public final ViewGroup controlRowThree;
    public final View bottomView;
    public ViewGroup contentContainer;
    /**
     * Stays at its default null for the second and third constructors, which is how getRoot tells
     * the layouts apart.
     */
    private View root;

    /**
     * The layout argument is kept as the root view; the other constructors do not store their
     * layout argument.
     */
    public EditorBinding(LinearLayout layout, FrameLayout overlayView, ImageView primaryImage, ImageView secondaryImage, LinearLayout toolbarRow, ConstraintLayout canvasLayout, ImageView imageTwo, ShapeableImageView maskImage, ImageView overlayImage, AppCompatImageView badgeImage, EpoxyRecyclerView recyclerView, View separatorView, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, LinearLayout controlRowOne, LinearLayout controlRowTwo, LinearLayout controlRowThree, View bottomView) {
        this.root = layout;
        this.overlayView = overlayView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.toolbarRow = toolbarRow;
        this.canvasLayout = canvasLayout;
        this.imageTwo = imageTwo;
        this.maskImage = maskImage;
        this.overlayImage = overlayImage;
        this.badgeImage = badgeImage;
        this.recyclerView = recyclerView;
        this.separatorView = separatorView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.controlRowOne = controlRowOne;
        this.controlRowTwo = controlRowTwo;
        this.controlRowThree = controlRowThree;
        this.bottomView = bottomView;
    }

    /**
     * Layout with the RemoveBackgroundEditorView in controlRowTwo, a Slider in controlRowOne and a
     * MaterialButton in labelFive.
     */
    public EditorBinding(ConstraintLayout canvasLayout, ImageButton secondaryImage, View separatorView, ConstraintLayout layout, View overlayView, TextView labelOne, ImageView primaryImage, ImageView labelFour, TextView labelTwo, MaterialButton labelFive, FrameLayout overlayImage, MiniMapImageView recyclerView, ImageButton toolbarRow, ImageButton imageTwo, SaveButton badgeImage, Slider controlRowOne, TabLayout controlRowThree, TextView labelThree, Toolbar bottomView, ImageButton maskImage, RemoveBackgroundEditorView controlRowTwo) {
        this.canvasLayout = canvasLayout;
        this.secondaryImage = secondaryImage;
        this.separatorView = separatorView;
        this.overlayView = overlayView;
        this.labelOne = labelOne;
        this.primaryImage = primaryImage;
        this.labelFour = labelFour;
        this.labelTwo = labelTwo;
        this.labelFive = labelFive;
        this.overlayImage = overlayImage;
        this.recyclerView = recyclerView;
        this.toolbarRow = toolbarRow;
        this.imageTwo = imageTwo;
        this.badgeImage = badgeImage;
        this.controlRowOne = controlRowOne;
        this.controlRowThree = controlRowThree;
        this.labelThree = labelThree;
        this.bottomView = bottomView;
        this.maskImage = maskImage;
        this.controlRowTwo = controlRowTwo;
    }

    /**
     * Layout with a SkyWizardEditorView in overlayImage and Sliders in both controlRowOne and
     * controlRowTwo, so slider code written for it does not carry over to the second constructor,
     * where controlRowTwo is a RemoveBackgroundEditorView.
     */
    public EditorBinding(ConstraintLayout canvasLayout, ImageButton secondaryImage, View separatorView, ConstraintLayout layout, ImageView primaryImage, TextView labelOne, SkyWizardEditorView overlayImage, ConstraintLayout overlayView, TextView labelTwo, ImageButton toolbarRow, ImageButton imageTwo, EpoxyRecyclerView recyclerView, SaveButton badgeImage, TextView labelThree, Slider controlRowOne, Slider controlRowTwo, TabLayout controlRowThree, TextView labelFour, TextView labelFive, Toolbar bottomView, ImageButton maskImage) {
        this.canvasLayout = canvasLayout;
        this.secondaryImage = secondaryImage;
        this.separatorView = separatorView;
        this.primaryImage = primaryImage;
        this.labelOne = labelOne;
        this.overlayImage = overlayImage;
        this.overlayView = overlayView;
        this.labelTwo = labelTwo;
        this.toolbarRow = toolbarRow;
        this.imageTwo = imageTwo;
        this.recyclerView = recyclerView;
        this.badgeImage = badgeImage;
        this.labelThree = labelThree;
        this.controlRowOne = controlRowOne;
        this.controlRowTwo = controlRowTwo;
        this.controlRowThree = controlRowThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.bottomView = bottomView;
        this.maskImage = maskImage;
    }

    /**
     * The second and third constructors are given their root first, as canvasLayout; the first
     * constructor keeps its root layout, which is returned here.
     */
    @Override
    public View getRoot() {
        // A first-constructor binding built with a null layout would also return canvasLayout,
        // since null is the only signal checked.
        return root != null ? root : canvasLayout;
    }
}
