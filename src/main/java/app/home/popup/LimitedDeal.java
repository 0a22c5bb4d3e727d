/*
 * Immutable popup item describing a timed discount offer: its start time, how long it lasts, the
 * shown and numeric discount, and an optional expiry date. equals, hashCode and toString cover all
 * five fields. Two deals with the same data therefore compare equal and hash alike.
 */
package app.home.popup;


import kotlin.jvm.internal.Intrinsics;


public final class LimitedDeal extends PopupItem {
    public final long startTimeMillis;
    public final long durationMillis;
    public final String discountText;
    public final float discount;
    public final String expiryDate;

    // Default deal: 20 seconds at 40% off
    public LimitedDeal(long startTimeMillis) {
        this(startTimeMillis, 20000L, "40%", 40.0F, null);
    }

    /**
     * Arguments in order: start, duration, display text, numeric discount, expiry date; only
     * expiryDate is allowed to be null.
     */
    public LimitedDeal(long j, long j2, String str, float f, String str2) {
        this.startTimeMillis = j;
        this.durationMillis = j2;
        this.discountText = str;
        this.discount = f;
        this.expiryDate = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LimitedDeal)) {
            return false;
        }
        LimitedDeal limitedDeal = (LimitedDeal) obj;
        if (this.startTimeMillis != limitedDeal.startTimeMillis) {
            return false;
        }
        if (this.durationMillis != limitedDeal.durationMillis) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountText, limitedDeal.discountText)) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Float.compare(this.discount, limitedDeal.discount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiryDate, limitedDeal.expiryDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.startTimeMillis) * 31;
        int withDuration = q4.c_2.f(this.durationMillis, hash, 31);
        int withText = e8.s_2.d(this.discountText, withDuration, 31);
        int withDiscount = q4.c_2.e(this.discount, withText, 31);
        String str = this.expiryDate;
        // A null expiryDate adds 0, consistent with equals treating two null dates as equal.
        return withDiscount + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "LimitedDeal(startTimeMillis=" + this.startTimeMillis + ", durationMillis=" + this.durationMillis + ", discountText=" + this.discountText + ", discount=" + this.discount + ", expiryDate=" + this.expiryDate + ")";
    }
}
