/*
 * Binds a scrolling panel with four images, three Material Sliders, one MiddleSlider and a nested
 * EditorControlPanelBinding. The constructor takes twelve arguments, and getRoot returns the root
 * as given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import ixvelio.app.remove.melvovan.customview.slider.MiddleSlider;
import androidx.viewbinding.ViewBinding;

public final class MiddleSliderBinding implements ViewBinding {
    public final View root;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final NestedScrollView scrollView;
    public final Slider sliderOne;
    public final MiddleSlider middleSlider;
    public final Slider sliderTwo;
    public final Slider sliderThree;
    /**
     * Nested binding of the shared control panel; its views are read through it.
     */
    public final EditorControlPanelBinding controlsBinding;

    /**
     * Arguments are positional: the EpoxyRecyclerView sits sixth, between imageFour and
     * scrollView, and the MiddleSlider sits between sliderOne and sliderTwo.
     */
    public MiddleSliderBinding(View root, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, EpoxyRecyclerView recyclerView, NestedScrollView scrollView, Slider sliderOne, MiddleSlider middleSlider, Slider sliderTwo, Slider sliderThree, EditorControlPanelBinding controlsBinding) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.scrollView = scrollView;
        this.sliderOne = sliderOne;
        this.middleSlider = middleSlider;
        this.sliderTwo = sliderTwo;
        this.sliderThree = sliderThree;
        this.controlsBinding = controlsBinding;
    }

  @Override
  public View getRoot() {
    return root;
  }
}
