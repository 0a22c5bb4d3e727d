/*
 * Immutable value describing a subscription: whether it is pro, its type, whether it is lifetime,
 * and a next billing date. It provides field-by-field equality, hashing and a readable toString.
 */
package app.premium;

import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class Subscription {
    public final boolean isPro;
    public final String type;
    public final boolean isLifetime;
    public final Date nextBillingDate;

    /**
     * The int is a default mask: bit 2 replaces type with an empty string, bit 4 forces isLifetime
     * false and bit 8 fills nextBillingDate with the current time. isPro is always taken as
     * passed. For example, 14 gives type "", isLifetime false and the current time as the billing
     * date.
     */
    public Subscription(boolean isPro, String type, boolean isLifetime, int i) {
        if ((i & 2) != 0) {
            type = "";
        }
        if ((i & 4) != 0) {
            isLifetime = false;
        }

        Date nextBillingDate;
        if ((i & 8) != 0) {
            nextBillingDate = Calendar.getInstance().getTime();
        } else {
            nextBillingDate = null;
        }
        
        // nextBillingDate must be non-null at this point, otherwise the check throws before any
        // field is set.
        Intrinsics.checkNotNullParameter(nextBillingDate, "nextBillingDate");
        this.isPro = isPro;
        this.type = type;
        this.isLifetime = isLifetime;
        this.nextBillingDate = nextBillingDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subscription)) {
            return false;
        }
        Subscription subscription = (Subscription) obj;
        // Two subscriptions are equal only when all four fields match, with type and date compared
        // by value.
        return this.isPro == subscription.isPro && Intrinsics.areEqual(this.type, subscription.type) && this.isLifetime == subscription.isLifetime && Intrinsics.areEqual(this.nextBillingDate, subscription.nextBillingDate);
    }

    @Override
    public final int hashCode() {
        int proHash = Boolean.hashCode(this.isPro) * 31;
        int typeHash = e8.s_2.d(this.type, proHash, 31);
        int lifetimeHash = q4.c_2.g(this.isLifetime, typeHash, 31);
        // The date's hash is added last to the running value built from isPro, type and
        // isLifetime.
        return this.nextBillingDate.hashCode() + lifetimeHash;
    }

    @Override
    public final String toString() {
        return "Subscription(isPro=" + this.isPro + ", type=" + this.type + ", isLifetime=" + this.isLifetime
                + ", nextBillingDate=" + this.nextBillingDate + ")";
    }

}
