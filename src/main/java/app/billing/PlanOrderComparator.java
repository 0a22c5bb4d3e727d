/*
 * Comparator that sorts billing products by the position of their plan in a list, with the mode
 * chosen by action: 0 for ProductDetails, 1 for SkuDetails, any other value for PlanEntry. Modes 0
 * and 1 scan a list of PremiumPlan for a matching product id; the default mode calls indexOf on
 * the list with the entry's product id.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import plan.PlanEntry;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.data.PremiumPlan;
import kotlin.comparisons.ComparisonsKt;

// Orders products by the position of their plan in the configured plan list.
public final class PlanOrderComparator implements Comparator {
    public final int action;
    public final List plans;

    public PlanOrderComparator(List list, int action) {
        this.action = action;
        this.plans = list;
    }

    @Override // Comparator
    public final int compare(Object obj, Object obj2) {
        // An id that is not found gives index -1, so unmatched products sort before matched ones;
        // for example, plans [a, b] with products b, x, a sort as x, a, b.
        int otherIndex = -1;
        int position = 0;
        List plans = this.plans;
        switch (action) {
            case 0: {
                ProductDetails product = (ProductDetails) obj;
                // Linear search for the first plan whose product id equals the product's id;
                // duplicate ids in the list resolve to the first position.
                Iterator iterator = plans.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((PremiumPlan) iterator.next()).getProductId(), product.getProductId())) {
                        break;
                    }
                    index++;
                }
                Integer indexOf = index;
                ProductDetails product2 = (ProductDetails) obj2;
                for (PremiumPlan plan : (List<PremiumPlan>) plans) {
                    if (Intrinsics.areEqual(plan.getProductId(), product2.getProductId())) {
                        otherIndex = position;
                        break;
                    }
                    position++;
                }
                return ComparisonsKt.compareValues(indexOf, otherIndex);
            }
            case 1: {
                // Same search as mode 0, but it matches each plan's product id against the SKU
                // string.
                SkuDetails details = (SkuDetails) obj;
                Iterator iterator = plans.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((PremiumPlan) iterator.next()).getProductId(), details.getSku())) {
                        break;
                    }
                    index++;
                }
                Integer indexOf = index;
                SkuDetails details2 = (SkuDetails) obj2;
                for (PremiumPlan plan : (List<PremiumPlan>) plans) {
                    if (Intrinsics.areEqual(plan.getProductId(), details2.getSku())) {
                        otherIndex = position;
                        break;
                    }
                    position++;
                }
                return ComparisonsKt.compareValues(indexOf, otherIndex);
            }
            default:
                // indexOf compares the id with the list elements themselves using equals, so an
                // entry gets a position only when the list holds equal id values; otherwise it
                // gets -1.
                return ComparisonsKt.compareValues(plans.indexOf(((PlanEntry) obj).getProductId()), plans.indexOf(((PlanEntry) obj2).getProductId()));
        }
    }
}
