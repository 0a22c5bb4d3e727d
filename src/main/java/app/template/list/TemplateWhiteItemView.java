/*
 * Inflates a fixed layout into itself, then looks up three children (container, title and
 * thumbnail) and wraps them in a VideoThumbnailBinding. If any child is missing, the constructor
 * throws and names the resource it could not find. The item and click listener are plain
 * properties that other code sets and reads, and sizePx is fixed at construction from 32 dp.
 */
package app.template.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.VideoThumbnailBinding;

import app.fragment.PrefsKt;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.data.template.Template;

import androidx.viewbinding.ViewBindings;

public final class TemplateWhiteItemView extends ConstraintLayout {

    public final @NonNull VideoThumbnailBinding binding;

    /**
     * Set only through setItem; the constructor never assigns it, so getItem returns whatever was
     * last set.
     */
    public @NonNull Template item;
    public final int sizePx;
    public View.OnClickListener clickListener;

    public TemplateWhiteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children directly to this layout, which
        // is why the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.template_list_white_item_view, this);
        // Id of the child view being looked up, reported if it is missing
        int missingId = com.karumi.dexter.R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(this, com.karumi.dexter.R.id.container);
        if (container != null) {
            // missingId is moved forward before each lookup, so a failed lookup reports the ID
            // that was just searched for.
            missingId = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
            if (title != null) {
                missingId = R.id.view_thumbnail;
                ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(this, R.id.view_thumbnail);
                if (thumbnail != null) {
                    binding = new VideoThumbnailBinding(this, container, title, thumbnail, 17);
                    sizePx = PrefsKt.dpToPx(32.0F);
                    return;
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the exception message points
        // at the exact view.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final @NonNull Template getItem() {
        return item;
    }

    public final void setItem(Template item) {
        this.item = item;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
