/*
 * Holds an already-found root, image and title for the see-all template item, together with an int
 * variant. Nothing here inflates or looks up views.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of home_template_see_all.
 */
public final class SeeAllTemplateBinding implements ViewBinding {
  public final View root;

  public final int variant;

  public final View image;

  public final View title;

  public SeeAllTemplateBinding(View root, View image, View title, int variant) {
    this.root = root;
    this.image = image;
    this.title = title;
    this.variant = variant;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
