/*
 * Feeds a ViewPager2 with one EffectCategoryFragment page per category name, so the pager shows as
 * many pages as the categories list holds.
 */
package ixvelio.app.remove.screen.anime.effects;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import androidx.core.os.BundleKt;

public final class CategoryPagerAdapter extends FragmentStateAdapter {
    public final List categories;

    public CategoryPagerAdapter(EffectSelectionActivity activity, ArrayList categories) {
        super(activity);
        this.categories = categories;
    }

    @Override
    public final Fragment createFragment(int position) {
        int index = EffectCategoryFragment.sharedIndex;
        Pair[] args = new Pair[1];
        // The position picks the category name, and the new fragment gets it in its arguments
        // under the key "category". Each call builds a fresh fragment, so position 2, for example,
        // gets a new fragment for the third name.
        String categoryName = (String) this.categories.get(position);
        Intrinsics.checkNotNullParameter(categoryName, "category");
        Fragment fragment = new EffectCategoryFragment();
        args[0] = new Pair("category", categoryName);
        fragment.setArguments(BundleKt.bundleOf(args));
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }
}
