/*
 * Only membership is compared, so a stable sort such as List.sort keeps the existing relative
 * order within the in-set group and within the out-of-set group.
 */
package app.billing;

import java.util.Comparator;
import java.util.Set;

import ixvelio.app.remove.network.model.DetectObjectModel;
import kotlin.comparisons.ComparisonsKt;

// Puts objects whose required mask id is in the set first.
public final class MaskIdComparator implements Comparator {
    public final int action;
    public final Set maskIds;

    public MaskIdComparator(Set set, int action) {
        this.action = action;
        maskIds = set;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both branches compare the same way, with the arguments swapped so that true sorts first;
        // for example, a in the set and b not gives compareValues(false, true) = -1, so a comes
        // first.
        switch (action) {
            case 0:
                return ComparisonsKt.compareValues(maskIds.contains(((DetectObjectModel) obj2).getRequiredMaskId()),
                        maskIds.contains(((DetectObjectModel) obj).getRequiredMaskId()));
            default:
                return ComparisonsKt.compareValues(maskIds.contains(((DetectObjectModel) obj2).getRequiredMaskId()),
                        maskIds.contains(((DetectObjectModel) obj).getRequiredMaskId()));
        }
    }
}
