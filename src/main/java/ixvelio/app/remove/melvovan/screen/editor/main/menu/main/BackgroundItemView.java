/*
 * Builds one background row of the editor's main menu. The constructor inflates the row layout
 * into this ConstraintLayout, finds its five child views and wraps them in a MessageHost binding,
 * and it throws if any child is absent. The other fields only hold state: the item, the click
 * listener and the eye and lock flags. BackgroundItemViewModel writes that state through the
 * setters and later reads it back to fill the children.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.MessageHost;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView;

import androidx.viewbinding.ViewBindings;

public final class BackgroundItemView extends ConstraintLayout {
    /**
     * Final and assigned only on the success path, so every constructed instance holds the eye,
     * lock and replace icons, the thumbnail and the title.
     */
    public final MessageHost binding;
    public OnClickListener clickListener;
    /**
     * Set to true in the constructor, but a bound model overwrites it; the model then uses it to
     * choose the shown or hidden eye drawable.
     */
    public boolean eyeShow;
    public EditorMenuBackgroundItem item;
    /**
     * BackgroundItemViewModel reads this field directly, not through a getter, to choose the lock
     * or unlock drawable.
     */
    public boolean locked;

    public BackgroundItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing this as the parent attaches the inflated children to this view, which is where
        // the lookups below search.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main_item_background_view, this);
        // Tracks the id being looked up so a missing child view can be reported.
        int missingId = R.id.ic_eye;
        // Each lookup runs only if the one before it succeeded. The first null ends the chain with
        // missingId still naming that child; for example, a missing ic_lock leaves missingId at
        // R.id.ic_lock.
        ImageView eyeIcon = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_eye);
        if (eyeIcon != null) {
            missingId = R.id.ic_lock;
            ImageView lockIcon = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_lock);
            if (lockIcon != null) {
                missingId = R.id.ic_replace;
                ImageView replaceIcon = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_replace);
                if (replaceIcon != null) {
                    missingId = R.id.icon;
                    EditorMenuThumbnailImageView icon = (EditorMenuThumbnailImageView) ViewBindings.findChildViewById(this, R.id.icon);
                    if (icon != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                        if (title != null) {
                            this.binding = new MessageHost(this, eyeIcon, lockIcon, replaceIcon, icon, title);
                            this.eyeShow = true;
                            setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the message names the first child that is
        // missing.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getEyeShow() {
        return this.eyeShow;
    }

    public final EditorMenuBackgroundItem getItem() {
        return this.item;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setEyeShow(boolean eyeShow) {
        this.eyeShow = eyeShow;
    }

    public final void setItem(EditorMenuBackgroundItem editorMenuBackgroundItem) {
        this.item = editorMenuBackgroundItem;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }
}
