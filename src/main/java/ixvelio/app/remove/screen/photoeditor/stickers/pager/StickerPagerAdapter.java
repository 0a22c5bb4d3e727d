/*
 * Feeds a ViewPager2 with one StickerFragment per tab, and the page count equals the number of
 * tabs. Page 0 returns the single fragment made in the constructor. That fragment receives the
 * listener from this adapter but no sticker list. Every other position builds a fresh fragment
 * loaded with its tab's stickers and the same listener.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab;

public final class StickerPagerAdapter extends FragmentStateAdapter {
    public final StickerFragment fragment;
    public final Function1 listener;
    public final List tabs;

    public StickerPagerAdapter(FragmentActivity activity, List tabs, Function1<? super StickerItem, Unit> listener) {
        super(activity);
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        this.tabs = tabs;
        this.listener = listener;
        // Created once, before any page is requested, so page 0 hands out this same instance every
        // time.
        StickerFragment fragment = new StickerFragment();
        fragment.callbacks = listener;
        this.fragment = fragment;
    }

    // The first page reuses a single fragment; other pages get a new fragment with the tab's stickers.
    @Override
    public final Fragment createFragment(int i) {
        // tabs.get(0) is never read, so the first tab's stickers do not reach the page 0 fragment
        // from here.
        if (i == 0) {
            return this.fragment;
        }
        // ViewPager2 asks only for positions 0 to getItemCount() - 1, so this index stays inside
        // the list.
        StickerTab stickerTab = (StickerTab) this.tabs.get(i);
        StickerFragment fragment = new StickerFragment();
        List value = stickerTab.stickers;
        Intrinsics.checkNotNullParameter(value, "value");
        // The list is given both to the fragment's field and to its controller's setItems.
        fragment.items = value;
        ((StickerItemEpoxyController) fragment.controller.getValue()).setItems(value);
        // The same listener object is shared by every page's fragment.
        fragment.callbacks = this.listener;
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }
}
