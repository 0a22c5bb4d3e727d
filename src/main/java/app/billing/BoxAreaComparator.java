/*
 * Both arguments are cast to DetectObjectModel, so sorting a list holding any other type throws
 * ClassCastException.
 */
package app.billing;

import java.util.Comparator;

import ixvelio.app.remove.network.model.DetectObjectModel;
import kotlin.comparisons.ComparisonsKt;

// Orders detected objects by the area of their bounding box, smallest first.
public final class BoxAreaComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        DetectObjectModel model = (DetectObjectModel) obj;
        // Area is width (box[2] - box[0]) times height (box[3] - box[1]); for example, box {10,
        // 20, 30, 60} gives 20 * 40 = 800.
        Float f = Float.valueOf(((model.getBox()[2] - model.getBox()[0]) * (model.getBox()[3] - model.getBox()[1])));
        model = (DetectObjectModel) obj2;

        return ComparisonsKt.compareValues(f, Float.valueOf((model.getBox()[2] - model.getBox()[0]) * (model.getBox()[3] - model.getBox()[1])));
    }
}
