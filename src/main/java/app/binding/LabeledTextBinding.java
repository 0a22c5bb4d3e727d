/*
 * Pairs a layout's root with its single TextView, labelText; getRoot hands back the root exactly
 * as it was passed, with no casting or lookup.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LabeledTextBinding implements ViewBinding {
    public final View root;
    public final TextView labelText;

    public LabeledTextBinding(View root, TextView labelText) {
        this.root = root;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
