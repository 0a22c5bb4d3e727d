/*
 * Frame layout for one graphic category entry. The constructor inflates the category item layout
 * into itself and looks up the icon and title children, throwing if either is absent. The click
 * listener, selected flag, title and image URL are only stored here through setters.
 * GraphicCategoryItemModel's post-bind step later reads them back to load the icon, set the text,
 * mark selection and attach the listener.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.SubMenuCategoryBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBindings;

public final class CategoryItemView extends FrameLayout {

    public View.OnClickListener clickListener;
    public final SubMenuCategoryBinding binding;
    public boolean itemSelected;
    public String title;
    public String url;

    public CategoryItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_item_category, this);
        // missingId always names the child being looked up, so the exception below reports
        // whichever lookup failed first.
        int missingId = R.id.icon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(this, R.id.icon);
        if (iconView != null) {
            missingId = R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
            if (titleView != null) {
                // The binding is assigned only once both children exist, and the return skips the
                // throw.
                binding = new SubMenuCategoryBinding(this, iconView, titleView, 2);
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getTitle() {
        String str = this.title;
        if (str != null) {
            return str;
        }
        // title has no default, so reading it before setTitle runs throws instead of returning
        // null.
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setTitle(String str) {
        // Null titles are rejected, which is why getTitle can promise a non-null result once set.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public final void setUrl(String str) {
        this.url = str;
    }
}
