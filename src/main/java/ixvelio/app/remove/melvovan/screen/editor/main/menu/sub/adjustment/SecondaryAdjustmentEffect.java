/*
 * Holds one of four GPUImage filters and applies a progress value to it, in the same pattern as
 * the primary effects. A constructor picks the type code from the filter's class, and
 * applyProgress switches on that code. Each case casts the stored filter to the class its
 * constructor accepted.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;

public final class SecondaryAdjustmentEffect extends AdjustmentEffect {

    public final int type;

    public SecondaryAdjustmentEffect(GPUImage3x3ConvolutionFilter filter) {
        super(filter);
        type = 0;
    }

    public SecondaryAdjustmentEffect(GPUImageThresholdEdgeDetectionFilter filter) {
        super(filter);
        type = 1;
    }

    public SecondaryAdjustmentEffect(GPUImageVibranceFilter filter) {
        super(filter);
        type = 2;
    }

    public SecondaryAdjustmentEffect(GPUImageWhiteBalanceFilter filter) {
        super(filter);
        type = 3;
    }

    @Override
    public void applyProgress(int progress) {
        switch (type) {
            case 0: {
                GPUImage3x3ConvolutionFilter filter = (GPUImage3x3ConvolutionFilter)this.filter;
                // This case sets a fixed kernel and reads no progress, so every progress gives the
                // same result.
                float[] edge = new float[]{-1f, 0f, 1f, -2f, 0f, 2f, -1f, 0f, 1f};
                filter.setConvolutionKernel(edge);
            }
            break;
            case 1: {
                GPUImageThresholdEdgeDetectionFilter filter = (GPUImageThresholdEdgeDetectionFilter)this.filter;
                // Line size runs 0 to 5 from progress and is set on the group's second filter; the
                // threshold that follows is a constant 0.9.
                float bl = progressToValue(progress, 0, 5);
                ((GPUImage3x3TextureSamplingFilter) filter.getFilters().get(1)).setLineSize(bl);

                GPUImageSobelThresholdFilter blur = (GPUImageSobelThresholdFilter)filter.getFilters().get(1);
                blur.setThreshold(0.9f);
            }
            break;
            case 2: {
                GPUImageVibranceFilter filter = (GPUImageVibranceFilter)this.filter;
                // Vibrance runs -1.2 to 1.2; progress 50 gives 0.
                float val = progressToValue(progress, -1.2f, 1.2f);
                filter.setVibrance(val);
            }
            break;
            case 3: {
                GPUImageWhiteBalanceFilter filter = (GPUImageWhiteBalanceFilter)this.filter;
                // Temperature runs 0 to 10000; progress 50 gives 5000.
                float val = progressToValue(progress, 0, 10000);
                filter.setTemperature(val);
            }
            break;
        }
    }
}
