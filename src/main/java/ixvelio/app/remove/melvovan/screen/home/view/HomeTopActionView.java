/*
 * Top action bar for the home screen that inflates its layout into itself and binds three required
 * children: an add-background button, a stock-library button and a no-image container. It keeps
 * one click listener, which HomeTopActionViewModel applies to its child views after binding.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.VideoThumbnailBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBindings;

public final class HomeTopActionView extends FrameLayout {
    public final VideoThumbnailBinding binding;
    public View.OnClickListener clickListener;

    public HomeTopActionView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.home_top_action_view, this);
        // i always holds the id being searched, so the exception names the first missing child.
        int i = R.id.btn_add_bg;
        ConstraintLayout btnAddBg = (ConstraintLayout) ViewBindings.findChildViewById(this, R.id.btn_add_bg);
        if (btnAddBg != null) {
            i = R.id.btn_stock_library;
            LinearLayout btnStockLibrary = (LinearLayout) ViewBindings.findChildViewById(this, R.id.btn_stock_library);
            if (btnStockLibrary != null) {
                i = R.id.no_image_container;
                LinearLayout noImageContainer = (LinearLayout) ViewBindings.findChildViewById(this, R.id.no_image_container);
                if (noImageContainer != null) {
                    this.binding = new VideoThumbnailBinding(this, btnAddBg, btnStockLibrary, noImageContainer);
                    return;
                }
            }
        }
        // Only reached when a required child is absent; construction fails instead of yielding a
        // view without a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        // Stores the listener only; it reaches the buttons when
        // HomeTopActionViewModel.handlePostBind runs.
        this.clickListener = onClickListener;
    }
}
