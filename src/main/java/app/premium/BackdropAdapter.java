/*
 * Feeds banner images to a RecyclerView. onCreateViewHolder inflates the banner layout, finds its
 * image child and wraps both in a LayerLockBinding held by a BannerViewHolder. onBindViewHolder
 * then sets that image from the items list of drawable resource ids.
 */
package app.premium;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.LayerLockBinding;
import app.lazyview.ItemListAdapter;

import ixvelio.app.remove.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class BackdropAdapter extends ItemListAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        BannerViewHolder bannerViewHolder2 = (BannerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bannerViewHolder2, "holder");
        // Positions wrap around the list by modulo, so with 3 items position 7 shows item 1. An
        // empty list makes the modulo throw ArithmeticException.
        List list = items;
        ((ImageView) bannerViewHolder2.binding.content).setImageResource(
                ((Number) list.get(i % list.size())).intValue());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_bts_premium_banner, viewGroup, false);
        int i2 = com.karumi.dexter.R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(viewInflate, i2);
        if (image != null) {
            return new BannerViewHolder(
                    new LayerLockBinding((FrameLayout) viewInflate, image, 7));
        }
        // Reached only when the inflated layout lacks the image id; the message names the missing
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(
                viewInflate.getResources().getResourceName(i2)));
    }
}
