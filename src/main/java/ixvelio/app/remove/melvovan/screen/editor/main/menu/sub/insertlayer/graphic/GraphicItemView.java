/*
 * Constraint layout for one graphic tile. The constructor inflates the graphic item layout into
 * itself and resolves the pro badge and image children, throwing if either is missing. The URL,
 * pro flag and click listener that a model sets are only stored here. GraphicItemModel's post-bind
 * step reads them back to load the image, toggle the badge and attach the listener.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SubMenuGraphicBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBindings;

public final class GraphicItemView extends ConstraintLayout {

    public View.OnClickListener clickListener;
    public final SubMenuGraphicBinding binding;
    public boolean requirePro;
    public String url;

    public GraphicItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_graphic_item_view, this);
        // missingId always names the child being looked up, so the exception reports the first one
        // not found.
        int missingId = R.id.im_pro;
        ImageView proView = (ImageView) ViewBindings.findChildViewById(this, R.id.im_pro);
        if (proView != null) {
            missingId = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.image);
            if (imageView != null) {
                // The binding is only assigned after both children are found; the return skips the
                // throw.
                binding = new SubMenuGraphicBinding(this, proView, imageView, 4);
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getRequirePro() {
        return this.requirePro;
    }

    public final String getUrl() {
        String str = this.url;
        if (str != null) {
            return str;
        }
        // url has no default, so reading it before setUrl throws rather than returning null.
        Intrinsics.throwUninitializedPropertyAccessException("url");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setRequirePro(boolean requirePro) {
        this.requirePro = requirePro;
    }

    public final void setUrl(String str) {
        // Null URLs are rejected, which keeps getUrl's non-null result valid once set.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.url = str;
    }
}
