/*
 * Custom row for one editor tool. It inflates its layout into itself and requires the container,
 * icon and title children, which it wraps in a RowBinding. It only stores the tool, the selected
 * flag and the click listener. EditorNavigationItemViewModel sets these in bind and reads them
 * back in handlePostBind to draw the text, icon, colours and click handling.
 */
package ixvelio.app.remove.screen.photoeditor.navigation;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.RowBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class EditorNavigationItemView extends ConstraintLayout {
  public EditorTool item;
  public boolean itemSelected;
  public View.OnClickListener clickListener;
  public final RowBinding binding;

  public EditorNavigationItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.editor_item_view, this);

    int i;
    // i holds the id being looked up, so when a child is missing the exception names the first
    // absent one. With container present and icon absent, for example, the message ends with the
    // icon's resource name.
    i = R.id.container;

    LinearLayout container = (LinearLayout)ViewBindings.findChildViewById((View)this, i);
    if (container != null) {
      i = R.id.icon;
      ImageView icon = (ImageView)ViewBindings.findChildViewById((View)this, i);
      if (icon != null) {
        i = R.id.title;
        TextView title = (TextView)ViewBindings.findChildViewById((View)this, i);
        if (title != null) {
          this.binding = new RowBinding((ConstraintLayout)this, container, icon, title);
          return;
        }
      }
    }

    String resourceName = this.getResources().getResourceName(i);
    // binding is final, so the constructor must either assign it or throw. A layout lacking any of
    // the three children fails construction.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  public final EditorTool getItem() {
    // Reading item before setItem throws an uninitialized-property error instead of returning
    // null.
    Object obj = this.item;
    if (obj != null) {
      return (EditorTool)obj;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("item");
      throw null;
    }
  }

  public final boolean getItemSelected() {
    return this.itemSelected;
  }

  public final void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public final void setItem(EditorTool item) {
    // Null is rejected, so after any successful set, getItem returns a tool.
    Intrinsics.checkNotNullParameter(item, "<set-?>");
    this.item = item;
  }

  public final void setItemSelected(boolean z) {
    this.itemSelected = z;
  }
}
