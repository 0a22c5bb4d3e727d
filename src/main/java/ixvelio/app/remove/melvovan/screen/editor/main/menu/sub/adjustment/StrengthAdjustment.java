/*
 * Drives a vignette filter from a slider progress by moving its start and end edges together.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

public final class StrengthAdjustment extends AdjustmentEffect {
    public StrengthAdjustment(GPUImageFilter adjustFilter) {
        super(adjustFilter);
    }

    @Override
    public void applyProgress(int progress) {
        // The progress is inverted before mapping, so more progress gives a smaller start. The end
        // always stays 0.45 above the start.
        float primary = progressToValue(100 - progress, 0.0f, 1.0f);
        float secondary = primary + 0.45f;
        GPUImageVignetteFilter filter = (GPUImageVignetteFilter) this.filter;
        filter.setVignetteStart(primary);
        filter.setVignetteEnd(secondary);
    }
}
