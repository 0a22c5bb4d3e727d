/*
 * Holds the views of three panel layouts behind one set of seventeen fields. These are a layout
 * with a LayerBoundaryView and LayerLayout, a before/after sheet, and a panel with an
 * UnlockProBannerView and a Toolbar. Each constructor receives the layout's root as contentView,
 * at a different argument position, and getRoot always returns it. The static bind builds only the
 * second shape, looking each child up by id from the root. Fields typed View carry unrelated
 * widget classes across constructors, so casts must follow the constructor that built the binding.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;
import ixvelio.app.remove.customview.UnlockProBannerView;
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBoundaryView;
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.R;

public final class EditorPanelBinding implements ViewBinding {
    /**
     * The root in every constructor: the first argument in the first constructor, the fourth in
     * the second and the third in the third.
     */
    public final View contentView;
    /**
     * Holds a LayerBoundaryView in the first constructor but a ConstraintLayout in the other two.
     */
    public final View compareSlider;
    public final View closeButton;
    public final View detailsPanel;
    public final View thumbnail;
    public final View previewView;
    /**
     * Typed ViewGroup to accept the LayerLayout of the first constructor and the LinearLayout of
     * the other two.
     */
    public final ViewGroup layerLayout;
    public final LinearLayout headerRow;
    public final View iconLeft;
    public final View iconRight;
    public final View iconCenter;
    public final View actionOne;
    public final View actionTwo;
    public final View actionThree;
    public final View actionFour;
    public final View titleLabel;
    public final View subtitleLabel;

    /**
     * Here layerLayout is the LayerLayout and previewView a ShapeableImageView, while most
     * remaining slots are plain Views.
     */
    public EditorPanelBinding(View contentView, LayerBoundaryView compareSlider, View closeButton, View detailsPanel, View thumbnail, ShapeableImageView previewView, LayerLayout layerLayout, LinearLayout headerRow, ImageView iconLeft, ImageView iconRight, ImageView iconCenter, View actionOne, View actionTwo, View actionThree, View actionFour, View titleLabel, FrameLayout subtitleLabel) {
        this.contentView = contentView;
        this.compareSlider = compareSlider;
        this.closeButton = closeButton;
        this.detailsPanel = detailsPanel;
        this.thumbnail = thumbnail;
        this.previewView = previewView;
        this.layerLayout = layerLayout;
        this.headerRow = headerRow;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconCenter = iconCenter;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }

    /**
     * Layout used by bind: closeButton holds a BeforeAfterImageSlider and actionThree a
     * LottieAnimationView, while actionOne and actionFour are Groups.
     */
    public EditorPanelBinding(LinearLayout headerRow, BeforeAfterImageSlider closeButton, ConstraintLayout compareSlider, View contentView, ConstraintLayout detailsPanel, LinearLayout thumbnail, LinearLayout previewView, ImageView iconCenter, Group actionOne, FrameLayout actionTwo, LinearLayout layerLayout, LinearLayout iconLeft, LinearLayout iconRight, LottieAnimationView actionThree, Group actionFour, TextView titleLabel, TextView subtitleLabel) {
        this.headerRow = headerRow;
        this.closeButton = closeButton;
        this.compareSlider = compareSlider;
        this.contentView = contentView;
        this.detailsPanel = detailsPanel;
        this.thumbnail = thumbnail;
        this.previewView = previewView;
        this.iconCenter = iconCenter;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.layerLayout = layerLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }

    /**
     * closeButton holds an UnlockProBannerView, actionThree a SwitchMaterial and actionFour a
     * Toolbar.
     */
    public EditorPanelBinding(ConstraintLayout compareSlider, UnlockProBannerView closeButton, View contentView, ImageButton detailsPanel, LinearLayout headerRow, LinearLayout thumbnail, LinearLayout previewView, LinearLayout layerLayout, LinearLayout iconLeft, LinearLayout iconRight, LinearLayout iconCenter, LinearLayout actionOne, LinearLayout actionTwo, SwitchMaterial actionThree, Toolbar actionFour, TextView titleLabel, TextView subtitleLabel) {
        this.compareSlider = compareSlider;
        this.closeButton = closeButton;
        this.contentView = contentView;
        this.detailsPanel = detailsPanel;
        this.headerRow = headerRow;
        this.thumbnail = thumbnail;
        this.previewView = previewView;
        this.layerLayout = layerLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconCenter = iconCenter;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }

    /** The suggest-enhance popup (bottom_sheet_enhance_anime_result), with the second constructor's types. */
    public static EditorPanelBinding bind(View root) {
        // Maps ids to slots by position: for example, before_after_view goes to closeButton,
        // preview_container to compareSlider and the root itself to contentView. Only the first
        // two lookups are cast explicitly; the rest rely on findViewById's generic return type. A
        // view of the wrong class therefore fails with ClassCastException here, while a missing id
        // stores null without any check.
        return new EditorPanelBinding((LinearLayout) root.findViewById(R.id.header_row), (BeforeAfterImageSlider) root.findViewById(R.id.before_after_view), root.findViewById(R.id.preview_container), root, root.findViewById(R.id.buttons_panel), root.findViewById(R.id.button_buy_pro), root.findViewById(R.id.preview_panel), root.findViewById(R.id.main_icon), root.findViewById(R.id.free_user_buttons), root.findViewById(R.id.button_overlay), root.findViewById(R.id.extra_row), root.findViewById(R.id.button_save_free), root.findViewById(R.id.button_start), root.findViewById(R.id.loading_layout), root.findViewById(R.id.pro_user_buttons), root.findViewById(R.id.title_view), root.findViewById(R.id.subtitle_view));
    }

    /** Each layout's root view is the one stored in contentView. */
    @Override
    public View getRoot() {
        return contentView;
    }
}
