/*
 * Each entry point fills only its own group of fields, and all of them funnel into the private
 * twenty-argument constructor. inflate creates the crop layout and checks four ids, and bind
 * checks seven ids on a given colour-picker root. The two public constructors take sticker or text
 * graphic views their callers have already found. A caller must know which entry point built an
 * instance before reading a field, since every field outside that group is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.canhub.cropper.CropImageView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import ixvelio.app.remove.R;

/**
 * One holder for four layouts: the crop fragment (inflate), dialog_fragment_color_picker (bind),
 * and the sticker and text graphics (snap_graphic_sticker, snap_graphic_text), which the graphic
 * views build with the positional constructors. Fields of the other layouts stay null.
 */
public final class ColorPickerBinding implements ViewBinding {
  /**
   * Root of whichever layout was bound. It is kept as a plain View with no cast, so any root class
   * is accepted.
   */
  public final View rootView;

  // fragment_crop_image
  public final View back;
  /**
   * Found as a CropImageView in inflate but stored as a plain View, so callers must cast it to use
   * its crop methods.
   */
  public final View cropImageView;
  public final View done;
  public final EpoxyRecyclerView rvShapes;

  // dialog_fragment_color_picker: the picker and slide bars of the colour picker library
  // (com.github.skydoves:colorpickerview).
  public final ColorPickerView colorPickerView;
  public final AlphaSlideBar alphaSlideBar;
  public final BrightnessSlideBar brightnessSlideBar;
  public final View selectedColor;
  public final View colorText;
  public final View cancel;
  public final View select;

  // snap_graphic_sticker / snap_graphic_text
  public final View boundaryContainer;
  public final View icClose;
  public final View icResize;
  public final View icRotate;
  public final View image;
  public final View imageContainer;
  public final View text;
  public final View viewBounding;

  /** snap_graphic_sticker. */
  public ColorPickerBinding(View rootView, View boundaryContainer, View icClose, View icResize,
      View icRotate, View image, View imageContainer, View viewBounding) {
    // Passes null for the eleven crop and colour-picker slots and for text, while keeping image.
    this(rootView, null, null, null, null, null, null, null, null, null, null, null,
        boundaryContainer, icClose, icResize, icRotate, image, imageContainer, null, viewBounding);
  }

  /** snap_graphic_text; the trailing int only tells this layout apart. */
  public ColorPickerBinding(View rootView, View boundaryContainer, View icClose, View icResize,
      View icRotate, View imageContainer, View text, View viewBounding, int variant) {
    // Uses the same eleven leading nulls, but here image is null and text is set. variant is never
    // stored, so an instance does not record which graphic it came from.
    this(rootView, null, null, null, null, null, null, null, null, null, null, null,
        boundaryContainer, icClose, icResize, icRotate, null, imageContainer, text, viewBounding);
  }

  /**
   * Private, so only the entry points above decide which fields are filled. Arguments come in
   * crop, picker, then graphic order. Most parameters are typed View, so a view passed in the
   * wrong position compiles and lands in the wrong field.
   */
  private ColorPickerBinding(View rootView, View back, View cropImageView, View done,
      EpoxyRecyclerView rvShapes, ColorPickerView colorPickerView, AlphaSlideBar alphaSlideBar,
      BrightnessSlideBar brightnessSlideBar, View selectedColor, View colorText, View cancel, View select,
      View boundaryContainer, View icClose, View icResize, View icRotate, View image,
      View imageContainer, View text, View viewBounding) {
    this.rootView = rootView;
    this.back = back;
    this.cropImageView = cropImageView;
    this.done = done;
    this.rvShapes = rvShapes;
    this.colorPickerView = colorPickerView;
    this.alphaSlideBar = alphaSlideBar;
    this.brightnessSlideBar = brightnessSlideBar;
    this.selectedColor = selectedColor;
    this.colorText = colorText;
    this.cancel = cancel;
    this.select = select;
    this.boundaryContainer = boundaryContainer;
    this.icClose = icClose;
    this.icResize = icResize;
    this.icRotate = icRotate;
    this.image = image;
    this.imageContainer = imageContainer;
    this.text = text;
    this.viewBounding = viewBounding;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates the crop fragment's layout. */
  public static ColorPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred so the returned view is the crop layout's root rather than parent.
    View rootView = inflater.inflate(R.layout.fragment_crop_image, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // Looked up with the CropImageView type, so a view of another class under this id fails here
      // with ClassCastException.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.done;
      View done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.rvShapes;
      EpoxyRecyclerView rvShapes = ViewBindings.findChildViewById(rootView, id);
      if (rvShapes == null) {
        break missingId;
      }

      // Only the four crop fields are non-null in the result.
      return new ColorPickerBinding(rootView, back, cropImageView, done, rvShapes, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Binds dialog_fragment_color_picker. */
  public static ColorPickerBinding bind(View rootView) {
    int id;
    missingId: {
      // The seven ids are checked in alphabetical order, not field order, so the id reported on
      // failure is the first missing one in that order.
      id = R.id.alphaSlideBar;
      AlphaSlideBar alphaSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSlideBar == null) {
        break missingId;
      }

      id = R.id.brightnessSlideBar;
      BrightnessSlideBar brightnessSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlideBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.colorText;
      // Found as a TextView but stored in a plain View field.
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.select;
      View select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.selectedColor;
      View selectedColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedColor == null) {
        break missingId;
      }

      // Only the seven picker fields are set, and the crop and graphic fields stay null.
      return new ColorPickerBinding(rootView, null, null, null, null, colorPickerView,
          alphaSlideBar, brightnessSlideBar, selectedColor, colorText, cancel, select, null, null,
          null, null, null, null, null, null);
    }
    // As in inflate, the resource name of the failed id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
