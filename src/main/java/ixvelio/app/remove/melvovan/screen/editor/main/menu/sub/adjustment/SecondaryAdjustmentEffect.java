package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import fk.ConvolutionFilter;
import fk.CounterStateLambda;
import fk.EdgeThresholdFilter;
import fk.ScaleFilter;
import fk.TextureSamplingFilter;
import fk.ThresholdEdgeFilter;
import fk.VibranceFilter;

/**
 * Same pattern as PrimaryAdjustmentEffect for four further filters; type is set by the
 * constructor.
 */
public final class SecondaryAdjustmentEffect extends AdjustmentEffect {

    public final int type;

    public SecondaryAdjustmentEffect(ConvolutionFilter filter) {
        super(filter);
        type = 0;
    }

    public SecondaryAdjustmentEffect(ThresholdEdgeFilter filter) {
        super(filter);
        type = 1;
    }

    public SecondaryAdjustmentEffect(VibranceFilter filter) {
        super(filter);
        type = 2;
    }

    public SecondaryAdjustmentEffect(ScaleFilter filter) {
        super(filter);
        type = 3;
    }

    @Override
    public void applyProgress(int progress) {
        switch (type) {
            case 0: {
                ConvolutionFilter filter = (ConvolutionFilter)this.filter;
                // Fixed 3x3 kernel pushed on the GL thread; progress does not change it.
                float[] edge = new float[]{-1f, 0f, 1f, -2f, 0f, 2f, -1f, 0f, 1f};
                filter.kernel = edge;
                filter.runOnDraw(new CounterStateLambda(filter, filter.kernelLocation, edge, 2));
            }
            break;
            case 1: {
                ThresholdEdgeFilter filter = (ThresholdEdgeFilter)this.filter;
                float bl = progressToValue(progress, 0, 5);
                ((TextureSamplingFilter) filter.filters.get(1)).setLineSize(bl);

                // Index 1 is also cast to EdgeThresholdFilter here, so that element must be both
                // types.
                EdgeThresholdFilter blur = (EdgeThresholdFilter)filter.filters.get(1);
                // Threshold is fixed at 0.9 whatever the progress.
                blur.threshold = 0.9f;
                blur.setFloat(blur.threshold, blur.thresholdLocation);
            }
            break;
            case 2: {
                VibranceFilter filter = (VibranceFilter)this.filter;
                float val = progressToValue(progress, -1.2f, 1.2f);
                filter.setVibrance(val);
            }
            break;
            case 3: {
                ScaleFilter filter = (ScaleFilter)this.filter;
                // Progress 1 already gives a scale of 100; progress 100 gives 10000.
                float val = progressToValue(progress, 0, 10000);
                filter.setScale(val);
            }
            break;
        }
    }
}
