/*
 * Measures and places a top app bar. Its children are found by layout id: "navigationIcon",
 * "actionIcons" and "title". The two icon groups are measured first, and the title is then limited
 * to the width left between them. The result is as wide as the maximum width of the constraints.
 * Its height is titleOffset rounded to an int, or 0 when titleOffset is NaN. Placing the children
 * is delegated to a PermissionState built from the three placeables, the arrangements,
 * containerHeight and the title's baseline.
 */
package app.action;

import java.util.List;
import java.util.NoSuchElementException;

public final class TopAppBarMeasurePolicy implements layout.MeasurePolicy
{
    public final float titleOffset;
    public final arrangement.VerticalArrangement titleStyle;

    public final arrangement.HorizontalArrangement colors;

    public final int containerHeight;

    public TopAppBarMeasurePolicy(float titleOffset, arrangement.VerticalArrangement titleStyle,
            arrangement.HorizontalArrangement colors, int containerHeight) {
        this.titleOffset = titleOffset;
        this.titleStyle = titleStyle;
        this.colors = colors;
        this.containerHeight = containerHeight;
    }

    @Override
    public final layout.MeasureResult measure(layout.MeasureScope measureScope, List list, long constraints) {
        int size = list.size();
        int height = 0;
        for (int i = 0; i < size; i++) {
            layout.Measurable navigationMeasurable = (layout.Measurable) list.get(i);
            if (runtime.Intrinsics.areEqual(androidx.compose.ui.layout.a_2.e(navigationMeasurable), "navigationIcon")) {
                layout.Placeable navigationIcon = navigationMeasurable.measure(units.Constraints.copy(constraints, 0, 0, 0, 0, 14));
                int size1 = list.size();
                for (int j = 0; j < size1; j++) {
                    layout.Measurable actionsMeasurable = (layout.Measurable) list.get(j);
                    if (runtime.Intrinsics.areEqual(androidx.compose.ui.layout.a_2.e(actionsMeasurable), "actionIcons")) {
                        layout.Placeable actionIcons = actionsMeasurable.measure(units.Constraints.copy(constraints, 0, 0, 0, 0, 14));
                        // Space left for the title between the navigation icon and the action icons
                        int maxTitleWidth;
                        // An unbounded max width (Integer.MAX_VALUE) is kept as is, because
                        // subtracting from it would give a misleading finite width. For a bounded
                        // width the icon widths are subtracted and the result is clamped at 0. For
                        // example, 360 - 48 - 96 gives 216. With icons totalling 400, the result
                        // would be -40 and becomes 0.
                        if (units.Constraints.maxWidth(constraints) == Integer.MAX_VALUE) {
                            maxTitleWidth = units.Constraints.maxWidth(constraints);
                        } else {
                            maxTitleWidth = units.Constraints.maxWidth(constraints) - navigationIcon.width - actionIcons.width;
                            if (maxTitleWidth < 0) {
                                maxTitleWidth = 0;
                            }
                        }
                        int size2 = list.size();
                        for (int k = 0; k < size2; k++) {
                            layout.Measurable titleMeasurable = (layout.Measurable) list.get(k);
                            if (runtime.Intrinsics.areEqual(androidx.compose.ui.layout.a_2.e(titleMeasurable), "title")) {
                                layout.Placeable title = titleMeasurable.measure(units.Constraints.copy(constraints, 0, maxTitleWidth, 0, 0, 12));
                                layout.AlignmentLine baselineLine = layout.Baselines.baseline;
                                // A title without a first baseline reports Integer.MIN_VALUE; 0 is
                                // passed on instead.
                                int baseline = title.get(baselineLine) != Integer.MIN_VALUE ? title.get(baselineLine) : 0;
                                float titleOffset = this.titleOffset;
                                // A NaN titleOffset leaves the height at 0.
                                if (!Float.isNaN(titleOffset)) {
                                    height = maths.MathUtils.roundToInt(titleOffset);
                                }
                                int width = units.Constraints.maxWidth(constraints);
                                PermissionState placement = new PermissionState(navigationIcon, height, title, this.titleStyle,
                                        constraints, actionIcons, measureScope, colors, containerHeight, baseline);
                                return measureScope.layout(width, height, collections.EmptyMap.INSTANCE, placement);
                            }
                        }
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        // Reached when no child has the layout id "navigationIcon". The inner throws cover a
        // missing "actionIcons" or "title", and all three use the same message.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
