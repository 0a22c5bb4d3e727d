/*
 * Feeds a RecyclerView with detected objects, showing each as a mask thumbnail with a title and
 * overlays for removed or selected state. Each mask bitmap is built on the first bind of its mask
 * id and kept in maskCache, so rebinding a recycled row reuses it. Clicks go through
 * ItemClickListener, which toggles selection via selectByIds and then reports the mask id and new
 * state to callback; ids in maskIds are ignored on click. getActiveItems gives the items not
 * marked removed.
 */
package ui.detectedobjects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvelio.app.remove.databinding.DetectedObjectItemBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.collections.CollectionsKt;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

import kotlin.jvm.functions.Function2;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class DetectObjectAdapter extends RecyclerView.Adapter {
    /**
     * Optional listener told the mask id and new selected flag after a row click toggles
     * selection; null means nobody is told.
     */
    public Function2<String, Boolean, kotlin.Unit> callback;
    /**
     * Backing list; adapter position i is items.get(i), and getItemCount reports its size.
     */
    public ArrayList<DetectObjectModel> items;
    /**
     * Maps mask id to bitmap, filled lazily in onBindViewHolder; an id already present is not
     * rebuilt.
     */
    public LinkedHashMap maskCache;
    /**
     * Mask ids whose rows ignore clicks, as checked by ItemClickListener.
     */
    public LinkedHashSet maskIds;
    /**
     * Ids marked selected through selectByIds, kept in insertion order.
     */
    public LinkedHashSet selectedIds;

    public DetectObjectAdapter() {
        this.items = new ArrayList<>();
        this.maskCache = new LinkedHashMap();
        this.maskIds = new LinkedHashSet();
        this.selectedIds = new LinkedHashSet();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates without attaching to the parent, since RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detected_object_item, viewGroup, false);
        // i2 always holds the id being checked, so the exception below names the first missing
        // child; a layout lacking img reports R.id.img.
        int i2 = R.id.border;
        View y = ViewBindings.findChildViewById(inflate, R.id.border);
        if (y != null) {
            i2 = R.id.img;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.img);
            if (shapeableImageView != null) {
                i2 = R.id.removed_overlay;
                View y2 = ViewBindings.findChildViewById(inflate, R.id.removed_overlay);
                if (y2 != null) {
                    i2 = R.id.root_item;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.root_item);
                    if (frameLayout != null) {
                        i2 = R.id.selected_overlay;
                        View y3 = ViewBindings.findChildViewById(inflate, R.id.selected_overlay);
                        if (y3 != null) {
                            // The title id is the app's own R.id.title (the decompile named a library R's copy).
                            i2 = R.id.title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                            if (textView != null) {
                                // The layout root must be a LinearLayout, or this cast throws.
                                return new DetectedObjectViewHolder(this, new DetectedObjectItemBinding((LinearLayout) inflate, y, shapeableImageView, y2, frameLayout, y3, textView));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DetectedObjectViewHolder detectedObjectViewHolder = (DetectedObjectViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(detectedObjectViewHolder, "holder");
        DetectObjectModel detectObjectModel = (DetectObjectModel) this.items.get(i);
        Intrinsics.checkNotNullParameter(detectObjectModel, "obj");
        // The holder's adapter is the instance that created it in onCreateViewHolder.
        DetectObjectAdapter detectObjectAdapter = detectedObjectViewHolder.adapter;
        boolean containsKey = detectObjectAdapter.maskCache.containsKey(detectObjectModel.getRequiredMaskId());
        LinkedHashMap linkedHashMap = detectObjectAdapter.maskCache;
        DetectedObjectItemBinding editorControlPanelBinding = detectedObjectViewHolder.binding;
        // Only the first bind of a mask id computes its cached value from the context and the
        // model's mask image string; later binds, including of recycled rows, read the stored one.
        if (!containsKey) {
            String requiredMaskId = detectObjectModel.getRequiredMaskId();
            String maskImageBase64 = detectObjectModel.getMaskImageBase64();
            Context context = ((LinearLayout) editorControlPanelBinding.root).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            linkedHashMap.put(requiredMaskId, com.bumptech.glide.c_2.A0(context, maskImageBase64));
        }
        RequestManager requestManager = Glide.with((LinearLayout) editorControlPanelBinding.root);
        Bitmap bitmap = (Bitmap) linkedHashMap.get(detectObjectModel.getRequiredMaskId());
        RequestBuilder requestBuilder = requestManager.asDrawable().load(bitmap);
        // Disk caching is turned off, so Glide writes nothing to disk for these in-memory bitmaps.
        DiskCacheStrategy diskStrategy = DiskCacheStrategy.NONE;
        requestBuilder.apply((RequestOptions) new RequestOptions().diskCacheStrategy(diskStrategy)).into((ShapeableImageView) editorControlPanelBinding.img);
        boolean removed = detectObjectModel.isRemoved();
        View selectedOverlay = editorControlPanelBinding.selectedOverlay;
        View border = editorControlPanelBinding.border;
        View removedOverlay = editorControlPanelBinding.removedOverlay;
        // Every branch sets all three views because holders are recycled and would otherwise keep
        // the previous row's visibility; 0 is VISIBLE and 8 is GONE. Removed takes precedence, so
        // a removed item shows only its removed overlay even if it is also selected.
        if (removed) {
            Intrinsics.checkNotNullExpressionValue(removedOverlay, "removedOverlay");
            removedOverlay.setVisibility(0);
            Intrinsics.checkNotNullExpressionValue(border, "border");
            border.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(selectedOverlay, "selectedOverlay");
            selectedOverlay.setVisibility(8);
        } else if (detectObjectModel.isSelected()) {
            Intrinsics.checkNotNullExpressionValue(removedOverlay, "removedOverlay");
            removedOverlay.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(border, "border");
            border.setVisibility(0);
            Intrinsics.checkNotNullExpressionValue(selectedOverlay, "selectedOverlay");
            selectedOverlay.setVisibility(0);
        } else {
            Intrinsics.checkNotNullExpressionValue(removedOverlay, "removedOverlay");
            removedOverlay.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(border, "border");
            border.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(selectedOverlay, "selectedOverlay");
            selectedOverlay.setVisibility(8);
        }
        TextView textView3 = (TextView) editorControlPanelBinding.title;
        String objectName = detectObjectModel.getObjectName();
        // A null name becomes empty text so a recycled row does not keep the previous title.
        textView3.setText(objectName == null ? "" : objectName);
        ((FrameLayout) editorControlPanelBinding.rootItem).setOnClickListener(new ItemClickListener(detectObjectAdapter, detectObjectModel, i, 0));
    }

    /**
     * Adds the ids to selectedIds when z is true and removes them otherwise, then sets the flag on
     * each item whose mask id is in the set. Example: set {"m2"}, z true, items m1, m2, m3: only
     * position 1 is updated and notified; items sharing a mask id are all updated.
     */
    public final void selectByIds(Set set, boolean z) {
        if (z) {
            this.selectedIds.addAll((Collection) set);
        } else {
            this.selectedIds.removeAll((Collection) CollectionsKt.toSet((Iterable) set));
        }
        int i = 0;
        for (Object next : this.items) {
            int i2 = i + 1;
            // index overflow guard
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DetectObjectModel detectObjectModel = (DetectObjectModel) next;
            if (set.contains(detectObjectModel.getRequiredMaskId())) {
                detectObjectModel.setSelected(z);
                // Makes RecyclerView rebind that row so its overlays match the new flag.
                notifyItemChanged(i);
            }
            i = i2;
        }
    }

    /**
     * Returns a new list of the items not marked removed, in list order; it is empty when every
     * item is removed or the list is empty.
     */
    public final ArrayList getActiveItems() {
        Iterable<DetectObjectModel> iterable = this.items;
        ArrayList arrayList = new ArrayList();
        for (DetectObjectModel detectObjectModel : iterable) {
            if (!detectObjectModel.isRemoved()) {
                arrayList.add(detectObjectModel);
            }
        }
        return arrayList;
    }
}
