/*
 * Value holder for one chosen filter: its tab id, filter id and strength, with equality, hashing
 * and text form built from all three fields.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import kotlin.jvm.internal.Intrinsics;
import e8.s_2;

public final class FilterState {
  public final String filterTabId;
  public final String filterId;
  public final float filterValue;

  public FilterState(String filterTabId, String filterId, float filterValue) {
    // Both ids are checked as non-null at construction, which lets hashCode call
    // filterTabId.hashCode() without its own check.
    Intrinsics.checkNotNullParameter(filterTabId, "filterTabId");
    Intrinsics.checkNotNullParameter(filterId, "filterId");
    this.filterTabId = filterTabId;
    this.filterId = filterId;
    this.filterValue = filterValue;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FilterState)) {
      return false;
    }
    FilterState filterState = (FilterState) obj;
    if (!Intrinsics.areEqual(this.filterTabId, filterState.filterTabId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.filterId, filterState.filterId)) {
      return false;
    }
    // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
    // keeps equals consistent with Float.hashCode.
    return Float.compare(this.filterValue, filterState.filterValue) == 0;
  }

  @Override
  public final int hashCode() {
    int d2 = s_2.d(this.filterId, this.filterTabId.hashCode() * 31, 31);
    return Float.hashCode(this.filterValue) + d2;
  }

  @Override
  public final String toString() {
    StringBuilder sb2 = new StringBuilder("FilterState(filterTabId=");
    sb2.append(this.filterTabId);
    sb2.append(", filterId=");
    sb2.append(this.filterId);
    sb2.append(", filterValue=");
    sb2.append(this.filterValue);
    sb2.append(")");
    return sb2.toString();
  }
}
