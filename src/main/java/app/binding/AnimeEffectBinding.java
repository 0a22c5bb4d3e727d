/*
 * Holds the views of nine different layouts in one class. Each constructor stamps a fixed type
 * from 0 to 8 and spreads its nine widgets over the same nine View fields, in its own order and
 * with its own widget classes. Callers must know which constructor built the binding to cast a
 * field back to its real class, since one field name holds unrelated widgets across types. getRoot
 * is the only method that reads type, and it uses type to pick the field that holds the layout's
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.screen.anime.effects.AnimeEffectItemView;
import androidx.viewbinding.ViewBinding;

public final class AnimeEffectBinding implements ViewBinding {
    // Identifies which layout this binding was created for; getRoot() uses it.
    public final int type;
    /**
     * Declared as plain View so every constructor can store its own widget class here. For
     * example, tabs is a TabLayout for types 0 and 6, a NestedScrollView for type 7, a TextView
     * for types 1 and 2, and an AnimeEffectItemView for type 5.
     */
    public final View mainView;
    public final View secondView;
    public final View titleOne;
    public final View frameContainer;
    public final View titleTwo;
    public final View recyclerContent;
    public final View titleThree;
    public final View tabs;
    public final View bottomBar;

    /**
     * Type 0: mainView is taken as a plain View, so getRoot's default branch succeeds only if the
     * caller passes a ConstraintLayout.
     */
    public AnimeEffectBinding(View mainView, View secondView, TextView titleOne, FrameLayout frameContainer, TextView titleTwo, RecyclerView recyclerContent, TextView titleThree, TabLayout tabs, LinearLayout bottomBar) {
        type = 0;
        this.mainView = mainView;
        this.secondView = secondView;
        this.titleOne = titleOne;
        this.frameContainer = frameContainer;
        this.titleTwo = titleTwo;
        this.recyclerContent = recyclerContent;
        this.titleThree = titleThree;
        this.tabs = tabs;
        this.bottomBar = bottomBar;
    }

    /**
     * Type 6: the parameter order differs from the field order, so frameContainer receives an
     * ImageView and bottomBar a Slider; match arguments by parameter name, not position, when
     * calling.
     */
    public AnimeEffectBinding(View mainView, Group secondView, ImageView titleOne, ImageView titleTwo, Group titleThree, ImageView frameContainer, ImageView recyclerContent, Slider bottomBar, TabLayout tabs) {
        type = 6;
        this.mainView = mainView;
        this.secondView = secondView;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.frameContainer = frameContainer;
        this.recyclerContent = recyclerContent;
        this.bottomBar = bottomBar;
        this.tabs = tabs;
    }

    /**
     * Type 7 takes its root, mainView, as the eighth argument after the widgets; bottomBar and
     * secondView are LinearLayouts here.
     */
    public AnimeEffectBinding(LinearLayout bottomBar, LinearLayout secondView, TextView titleOne, TextView titleTwo, ImageView frameContainer, ComposeView recyclerContent, NestedScrollView tabs, View mainView, TextView titleThree) {
        type = 7;
        this.bottomBar = bottomBar;
        this.secondView = secondView;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.frameContainer = frameContainer;
        this.recyclerContent = recyclerContent;
        this.tabs = tabs;
        this.mainView = mainView;
        this.titleThree = titleThree;
    }

    /**
     * Type 2: secondView and recyclerContent both hold EditTexts, and bottomBar is a LinearLayout.
     */
    public AnimeEffectBinding(ConstraintLayout mainView, EditText secondView, TextView titleOne, TextView titleTwo, TextView titleThree, LinearLayout bottomBar, TextView frameContainer, EditText recyclerContent, TextView tabs) {
        type = 2;
        this.mainView = mainView;
        this.secondView = secondView;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.bottomBar = bottomBar;
        this.frameContainer = frameContainer;
        this.recyclerContent = recyclerContent;
        this.tabs = tabs;
    }

    /**
     * Type 1: frameContainer and bottomBar are LinearLayouts, and secondView is an ImageButton.
     */
    public AnimeEffectBinding(ConstraintLayout mainView, ImageButton secondView, LinearLayout bottomBar, LinearLayout frameContainer, ImageView recyclerContent, TextView titleOne, TextView titleTwo, TextView titleThree, TextView tabs) {
        type = 1;
        this.mainView = mainView;
        this.secondView = secondView;
        this.bottomBar = bottomBar;
        this.frameContainer = frameContainer;
        this.recyclerContent = recyclerContent;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.tabs = tabs;
    }

    /**
     * Type 3: six ShapeableImageViews fill secondView through tabs, with a Toolbar in bottomBar
     * and the title TextView in titleOne.
     */
    public AnimeEffectBinding(ConstraintLayout mainView, ShapeableImageView secondView, ShapeableImageView titleTwo, ShapeableImageView titleThree, ShapeableImageView frameContainer, ShapeableImageView recyclerContent, ShapeableImageView tabs, TextView titleOne, Toolbar bottomBar) {
        type = 3;
        this.mainView = mainView;
        this.secondView = secondView;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.frameContainer = frameContainer;
        this.recyclerContent = recyclerContent;
        this.tabs = tabs;
        this.titleOne = titleOne;
        this.bottomBar = bottomBar;
    }

    /**
     * Type 5 is the one layout whose root arrives first, as titleTwo, rather than as mainView.
     * mainView here is a plain View, which is why getRoot has a separate branch for type 5.
     */
    public AnimeEffectBinding(ConstraintLayout titleTwo, ImageView titleThree, Button recyclerContent, View mainView, View secondView, AnimeEffectItemView tabs, View bottomBar, FrameLayout frameContainer, TextView titleOne) {
        type = 5;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.recyclerContent = recyclerContent;
        this.mainView = mainView;
        this.secondView = secondView;
        this.tabs = tabs;
        this.bottomBar = bottomBar;
        this.frameContainer = frameContainer;
        this.titleOne = titleOne;
    }

    /**
     * Type 4: tabs holds a MaterialButton and bottomBar a TextView.
     */
    public AnimeEffectBinding(ConstraintLayout mainView, TextView titleOne, FrameLayout frameContainer, ImageView secondView, ImageView recyclerContent, TextView titleTwo, TextView titleThree, MaterialButton tabs, TextView bottomBar) {
        type = 4;
        this.mainView = mainView;
        this.titleOne = titleOne;
        this.frameContainer = frameContainer;
        this.secondView = secondView;
        this.recyclerContent = recyclerContent;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.tabs = tabs;
        this.bottomBar = bottomBar;
    }

    /**
     * Type 8: bottomBar holds an EpoxyRecyclerView, and recyclerContent and tabs are
     * ConstraintLayouts.
     */
    public AnimeEffectBinding(ConstraintLayout mainView, ShapeableImageView secondView, CardView titleTwo, CardView titleThree, ImageView frameContainer, ConstraintLayout recyclerContent, ConstraintLayout tabs, EpoxyRecyclerView bottomBar, TextView titleOne) {
        type = 8;
        this.mainView = mainView;
        this.secondView = secondView;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.frameContainer = frameContainer;
        this.recyclerContent = recyclerContent;
        this.tabs = tabs;
        this.bottomBar = bottomBar;
        this.titleOne = titleOne;
    }

    /**
     * Returns the root by type: type 5 returns titleTwo, and every other type, including 0, 6, 7
     * and 8 through the default branch, returns mainView. The cast throws ClassCastException if
     * the chosen field is not a ConstraintLayout, which for types 0, 6 and 7 depends on the view
     * the caller passed.
     */
    public final ConstraintLayout getRoot() {
        int type = this.type;
        View mainView = this.mainView;
        switch (type) {
            case 1:
                return (ConstraintLayout) mainView;
            case 2:
                return (ConstraintLayout) mainView;
            case 3:
                return (ConstraintLayout) mainView;
            case 4:
                return (ConstraintLayout) mainView;
            case 5:
                return (ConstraintLayout) titleTwo;
            default:
                return (ConstraintLayout) mainView;
        }
    }
}
