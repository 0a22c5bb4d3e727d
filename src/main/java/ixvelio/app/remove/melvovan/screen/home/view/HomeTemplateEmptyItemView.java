/*
 * Home-screen grid item view that inflates its layout into itself and binds four required
 * children: a container, a preview container, a title and a thumbnail. It stores the template,
 * column setting, size string and click listener given to it. A fixed 24 dp padding is computed
 * once at construction.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AnimeImageResultBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.data.template.Template;
import app.fragment.PrefsKt;
import androidx.viewbinding.ViewBindings;

public final class HomeTemplateEmptyItemView extends ConstraintLayout {
    public final AnimeImageResultBinding binding;
    public View.OnClickListener clickListener;
    /**
     * Starts as an empty string, and setGridCol rejects null, so the field is never null.
     */
    public String gridCol = "";
    public Template item;
    public String maxDimension;
    /**
     * Set from dpToPx(24) when construction succeeds.
     */
    public final int padding;

    public HomeTemplateEmptyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The two-argument inflate attaches the layout to this view, so the children are searched
        // on this.
        LayoutInflater.from(context).inflate(R.layout.home_template_empty_item_view, this);
        // i always holds the id being looked up, so a failed lookup names the first missing child
        // in the exception.
        int i = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(this, R.id.container);
        if (container != null) {
            i = R.id.preview_container;
            FrameLayout previewContainer = (FrameLayout) ViewBindings.findChildViewById(this, R.id.preview_container);
            if (previewContainer != null) {
                i = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                if (title != null) {
                    i = R.id.view_thumbnail;
                    ImageView viewThumbnail = (ImageView) ViewBindings.findChildViewById(this, R.id.view_thumbnail);
                    if (viewThumbnail != null) {
                        this.binding = new AnimeImageResultBinding(this, container, previewContainer, title, viewThumbnail);
                        this.padding = PrefsKt.dpToPx(24.0F);
                        return;
                    }
                }
            }
        }
        // Only reached when a required child is absent; the message uses the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getGridCol() {
        return this.gridCol;
    }

    public final Template getItem() {
        // Acts as a late-initialised property: reading it before setItem throws an
        // uninitialised-property exception instead of returning null.
        Template template = this.item;
        if (template != null) {
            return template;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final String getMaxDimension() {
        return this.maxDimension;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setGridCol(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.gridCol = str;
    }

    public final void setItem(Template template) {
        Intrinsics.checkNotNullParameter(template, "<set-?>");
        this.item = template;
    }

    /**
     * Unlike setGridCol and setItem, this setter accepts null.
     */
    public final void setMaxDimension(String str) {
        this.maxDimension = str;
    }
}
