/*
 * Builds one text row of the editor's main menu. The constructor inflates the text row layout into
 * this ConstraintLayout and finds the eye, lock and moving icons, a preview TextView and the
 * title. It wraps them in an EditorMenuLayerBinding, or throws naming the first child it could not
 * find. The remaining fields hold the text item, the click listener and the eye and lock flags for
 * whatever binds this view.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.EditorMenuLayerBinding;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem;

import androidx.viewbinding.ViewBindings;

public final class TextItemView extends ConstraintLayout {
    /**
     * Final and set only when all five children were found, so code holding a constructed view can
     * rely on it.
     */
    public final EditorMenuLayerBinding binding;
    public OnClickListener clickListener;
    /**
     * Set to true in the constructor; the value changes only through setEyeShow.
     */
    public boolean eyeShow;
    public EditorMenuTextItem item;
    /**
     * Has a setter but no getter, so code outside this class reads the field directly.
     */
    public boolean locked;

    public TextItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The inflated children hang directly under this view, which is where findChildViewById
        // searches.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main_item_text_view, this);
        // Tracks the id being looked up so a missing child view can be reported.
        int missingId = R.id.ic_eye;
        // The lookups are nested so the chain stops at the first missing child; for example, if
        // preview is absent, missingId stays R.id.preview and title is never looked up.
        ImageView eyeIcon = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_eye);
        if (eyeIcon != null) {
            missingId = R.id.ic_lock;
            ImageView lockIcon = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_lock);
            if (lockIcon != null) {
                missingId = R.id.ic_moving;
                ImageView movingIcon = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_moving);
                if (movingIcon != null) {
                    missingId = R.id.preview;
                    TextView preview = (TextView) ViewBindings.findChildViewById(this, R.id.preview);
                    if (preview != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                        if (title != null) {
                            this.binding = new EditorMenuLayerBinding((View) this, (View) eyeIcon, (View) lockIcon, (View) movingIcon, preview, title, 6);
                            this.eyeShow = true;
                            // Applies the white background after a successful lookup, and the
                            // return skips the throw that follows.
                            setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            return;
                        }
                    }
                }
            }
        }
        // Only the failure path reaches here; the resource name turns the numeric id into a
        // readable name for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getEyeShow() {
        return this.eyeShow;
    }

    public final EditorMenuTextItem getItem() {
        return this.item;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setEyeShow(boolean eyeShow) {
        this.eyeShow = eyeShow;
    }

    public final void setItem(EditorMenuTextItem editorMenuTextItem) {
        this.item = editorMenuTextItem;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }
}
