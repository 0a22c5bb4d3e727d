/*
 * Binds a panel with two Sliders in a NestedScrollView plus a nested EditorControlPanelBinding;
 * getRoot returns the root passed in.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

public final class SliderPanelBinding implements ViewBinding {
    public final View root;
    public final NestedScrollView scrollContainer;
    public final Slider sliderOne;
    public final Slider sliderTwo;
    /**
     * Nested binding for the shared controls, read through its own fields.
     */
    public final EditorControlPanelBinding controlsBinding;

    /**
     * Positional arguments: the EpoxyRecyclerView comes second, before scrollContainer.
     */
    public SliderPanelBinding(View root, EpoxyRecyclerView recyclerView, NestedScrollView scrollContainer, Slider sliderOne, Slider sliderTwo, EditorControlPanelBinding controlsBinding) {
        this.root = root;
        this.scrollContainer = scrollContainer;
        this.sliderOne = sliderOne;
        this.sliderTwo = sliderTwo;
        this.controlsBinding = controlsBinding;
    }

  @Override
  public View getRoot() {
    return root;
  }
}
