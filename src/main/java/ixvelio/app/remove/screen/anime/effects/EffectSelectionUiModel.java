/*
 * Immutable screen state for effect selection: the category list, the chosen category and effect,
 * and six display flags. Updates make a new instance through copy$default, whose bit mask says
 * which fields keep their current values. equals and hashCode compare all nine fields, so two
 * states with the same content count as equal.
 */
package ixvelio.app.remove.screen.anime.effects;

import java.util.ArrayList;
import java.util.List;

import ixvelio.app.remove.data.Effect;

import kotlin.jvm.internal.Intrinsics;



public final class EffectSelectionUiModel {
    /**
     * Held as given, not copied; equality and hashing use its contents.
     */
    public final List categories;
    /**
     * Null until a category is chosen; the initial state passes null here and for selectedEffect.
     */
    public final EffectCategory selectedCategory;
    public final Effect selectedEffect;
    public final boolean showImagePicker;
    public final boolean isLoading;
    public final boolean showRenderType;
    public final boolean isPhotoPicked;
    public final boolean showPremium;
    public final boolean showGuideline;

    /**
     * Stores every argument without checks; categories is only checked for null inside
     * copy$default.
     */
    public EffectSelectionUiModel(List categories, EffectCategory selectedCategory, Effect selectedEffect, boolean showImagePicker, boolean isLoading, boolean showRenderType, boolean isPhotoPicked, boolean showPremium, boolean showGuideline) {
        this.categories = categories;
        this.selectedCategory = selectedCategory;
        this.selectedEffect = selectedEffect;
        this.showImagePicker = showImagePicker;
        this.isLoading = isLoading;
        this.showRenderType = showRenderType;
        this.isPhotoPicked = isPhotoPicked;
        this.showPremium = showPremium;
        this.showGuideline = showGuideline;
    }

    // Each set bit in mask keeps the current value of the matching field instead of the passed one.
    public static EffectSelectionUiModel copy$default(EffectSelectionUiModel effectSelectionUiModel, ArrayList list, EffectCategory category, Effect animeEffect, boolean showImagePicker, boolean isLoading, boolean showRenderType, boolean isPhotoPicked, boolean showPremium, boolean showGuideline, int mask) {
        // Worked example: mask 509 sets every bit from 0 to 8 except bit 1 (value 2), so only
        // selectedCategory takes the passed value and the other eight fields are copied from the
        // current state.
        List list2;
        if((mask & 1) != 0) {
            list2 = effectSelectionUiModel.categories;
        } else {
            list2 = list;
        }
        if((mask & 2) != 0) {
            category = effectSelectionUiModel.selectedCategory;
        }
        if((mask & 4) != 0) {
            animeEffect = effectSelectionUiModel.selectedEffect;
        }
        if((mask & 8) != 0) {
            showImagePicker = effectSelectionUiModel.showImagePicker;
        }
        if((mask & 16) != 0) {
            isLoading = effectSelectionUiModel.isLoading;
        }
        if((mask & 32) != 0) {
            showRenderType = effectSelectionUiModel.showRenderType;
        }
        if((mask & 64) != 0) {
            isPhotoPicked = effectSelectionUiModel.isPhotoPicked;
        }
        if((mask & 128) != 0) {
            showPremium = effectSelectionUiModel.showPremium;
        }
        if((mask & 256) != 0) {
            showGuideline = effectSelectionUiModel.showGuideline;
        }
        // Only the list is checked for null. If bit 0 is clear and a null list is passed, the
        // check fails before any state is built, while a null category or effect is allowed.
        Intrinsics.checkNotNullParameter(list2, "categories");
        return new EffectSelectionUiModel(list2, category, animeEffect, showImagePicker, isLoading, showRenderType, isPhotoPicked, showPremium, showGuideline);
    }

    /**
     * Compares the list and the two nullable objects with areEqual, which treats two nulls as
     * equal, then each boolean; the first difference returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof EffectSelectionUiModel)) {
            return false;
        }
        List list = this.categories;
        List list2 = ((EffectSelectionUiModel)other).categories;
        if(!Intrinsics.areEqual(list, list2)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.selectedCategory, ((EffectSelectionUiModel)other).selectedCategory)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.selectedEffect, ((EffectSelectionUiModel)other).selectedEffect)) {
            return false;
        }
        if(this.showImagePicker != ((EffectSelectionUiModel)other).showImagePicker) {
            return false;
        }
        if(this.isLoading != ((EffectSelectionUiModel)other).isLoading) {
            return false;
        }
        if(this.showRenderType != ((EffectSelectionUiModel)other).showRenderType) {
            return false;
        }
        if(this.isPhotoPicked != ((EffectSelectionUiModel)other).isPhotoPicked) {
            return false;
        }
        if(this.showPremium != ((EffectSelectionUiModel)other).showPremium) {
            return false;
        }
        return this.showGuideline == ((EffectSelectionUiModel)other).showGuideline;
    }

    /**
     * Folds the fields in declaration order, multiplying the running value by 31 before each next
     * field. A null category or effect adds 0, so equal states give the same hash.
     */
    @Override
    public final int hashCode() {
        int hash = this.categories.hashCode() * 31;
        EffectCategory selectedCategory = this.selectedCategory;
        int hash1 = (hash + (selectedCategory == null ? 0 : selectedCategory.hashCode())) * 31;
        Effect selectedEffect = this.selectedEffect;
        int hash2 = (hash1 + (selectedEffect != null ? selectedEffect.hashCode() : 0)) * 31;
        int hash3 = q4.c_2.g(this.showImagePicker, hash2, 31);
        int hash4 = q4.c_2.g(this.isLoading, hash3, 31);
        int hash5 = q4.c_2.g(this.showRenderType, hash4, 31);
        int hash6 = q4.c_2.g(this.isPhotoPicked, hash5, 31);
        int hash7 = q4.c_2.g(this.showPremium, hash6, 31);
        return Boolean.hashCode(this.showGuideline) + hash7;
    }

    /**
     * Lists every field as name=value in declaration order.
     */
    @Override
    public final String toString() {
        return new StringBuilder("EffectSelectionUiModel(categories=").append(this.categories).append(", selectedCategory=")
                .append(this.selectedCategory).append(", selectedEffect=").append(this.selectedEffect).append(", showImagePicker=").append(this.showImagePicker)
                .append(", isLoading=").append(this.isLoading).append(", showRenderType=").append(this.showRenderType).append(", isPhotoPicked=")
                .append(this.isPhotoPicked).append(", showPremium=").append(this.showPremium).append(", showGuideline=").append(this.showGuideline).append(")").toString();
    }
}
