package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;

/**
 * One holder for the layer menu (editor_menu_layer, inflate) and several item layouts that their
 * views build with the positional constructors: layer_resize_item_view and
 * generate_background_item_view (no variant), editor_cloth_item_view (3), editor_filter_item_view
 * (4), editor_menu_main_item_text_view (6), home_template_generate_background_view (9) and
 * sky_background_item_view (12). The variant picks which names the five views get; the names of
 * the other layouts stay null.
 */
public final class EditorMenuLayerBinding implements ViewBinding {
  public final View rootView;

  public final int variant;

  // editor_menu_layer
  public final EpoxyRecyclerView rcvLayer;
  /** rcv_layer under the name ScrollToPositionJob uses. */
  public final EpoxyRecyclerView recyclerView;
  public final View btnDone;

  public View container;
  public View previewContainer;
  public View previewWithThumbnail;
  public View title;
  public View viewOriginal;
  public View viewThumbnail;
  public View iconPro;
  public View progress;
  public View icCheck;
  public View icon;
  public View loadingProgress;
  public View viewOverlay;
  public View imageView;
  public View image;
  public View selectedView;
  public View setting;
  public View eye;
  public View lock;
  public View moving;
  public View preview;
  public View ivLayer;
  public View ivObject;
  public View ivTitle;
  public View tvDescription;
  public View filter;
  public View loading;

  private EditorMenuLayerBinding(View rootView, EpoxyRecyclerView rcvLayer, View btnDone) {
    this.rootView = rootView;
    this.variant = 0;
    this.rcvLayer = rcvLayer;
    this.recyclerView = rcvLayer;
    this.btnDone = btnDone;
  }

  /**
   * layer_resize_item_view (container, preview container, title, original, thumbnail) and
   * generate_background_item_view (pro icon, preview with thumbnail, progress, title, thumbnail).
   */
  public EditorMenuLayerBinding(View rootView, View first, View second, View third, View fourth,
      View fifth) {
    this.rootView = rootView;
    this.variant = 0;
    this.rcvLayer = null;
    this.recyclerView = null;
    this.btnDone = null;
    this.container = first;
    this.iconPro = first;
    this.previewContainer = second;
    this.previewWithThumbnail = second;
    this.progress = third;
    // The resize item has its title third, the generate-background item fourth.
    this.title = third instanceof TextView ? third : fourth;
    this.viewOriginal = fourth;
    this.viewThumbnail = fifth;
  }

  public EditorMenuLayerBinding(View rootView, View first, View second, View third, View fourth,
      View fifth, int variant) {
    this.rootView = rootView;
    this.variant = variant;
    this.rcvLayer = null;
    this.recyclerView = null;
    this.btnDone = null;
    switch (variant) {
      case 3:
        this.container = first;
        this.icCheck = second;
        this.icon = third;
        this.loadingProgress = fourth;
        this.viewOverlay = fifth;
        break;
      case 4:
        this.imageView = first;
        this.progress = second;
        this.selectedView = third;
        this.setting = fourth;
        this.title = fifth;
        break;
      case 6:
        this.eye = first;
        this.lock = second;
        this.moving = third;
        this.preview = fourth;
        this.title = fifth;
        break;
      case 9:
        this.ivLayer = first;
        this.ivObject = second;
        this.ivTitle = third;
        this.title = fourth;
        this.tvDescription = fifth;
        break;
      default:
        this.filter = first;
        this.image = second;
        this.imageView = second;
        this.loading = third;
        this.selectedView = fourth;
        this.title = fifth;
        break;
    }
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EditorMenuLayerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout's views are added straight into the parent, which serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.editor_menu_layer, parent);
    int id;
    missingId: {
      id = R.id.btn_done;
      View btnDone = ViewBindings.findChildViewById(parent, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rcv_layer;
      EpoxyRecyclerView rcvLayer = ViewBindings.findChildViewById(parent, id);
      if (rcvLayer == null) {
        break missingId;
      }

      return new EditorMenuLayerBinding(parent, rcvLayer, btnDone);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
