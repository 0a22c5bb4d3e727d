/*
 * Describes one filter tab by an id, a title string resource and its FilterItem list, and
 * compares, hashes and prints tabs using all three fields.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import e8.s_2;

import java.util.ArrayList;
import java.util.List;

public final class FilterTab {
  public final String id;
  public final int titleRes;
  public final List<FilterItem> filters;

  /**
   * The arguments come in a different order from the fields: titleRes, filters, then id. filters
   * is stored as passed, so later changes to that list show through this tab and its hashCode.
   */
  public FilterTab(int titleRes, List<FilterItem> filters, String id) {
    this.id = id;
    this.titleRes = titleRes;
    this.filters = filters;

    Iterable iterable = (Iterable) filters;
    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    for (FilterItem filterItem : (Iterable<FilterItem>) iterable) {
      list.add(filterItem.id);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FilterTab)) {
      return false;
    }
    FilterTab FilterTab = (FilterTab) obj;
    if (!Intrinsics.areEqual(this.id, FilterTab.id)) {
      return false;
    }
    if (this.titleRes != FilterTab.titleRes) {
      return false;
    }
    // List equality checks elements in order, so two tabs holding the same items in a different
    // order are not equal.
    if (!Intrinsics.areEqual(this.filters, FilterTab.filters)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // hashCode calls id.hashCode() and filters.hashCode() directly, so both must be non-null
    // whenever a tab is hashed.
    int c2 = s_2.b(this.titleRes, this.id.hashCode() * 31, 31);
    return this.filters.hashCode() + c2;
  }

  @Override
  public final String toString() {
    StringBuilder sb2 = new StringBuilder("FilterTab(id=");
    sb2.append(this.id);
    sb2.append(", titleRes=");
    sb2.append(this.titleRes);
    sb2.append(", filters=");
    sb2.append(this.filters);
    sb2.append(")");
    return sb2.toString();
  }
}
