/*
 * Base for effects that wrap one GPUImage filter and set it from an integer progress.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

abstract public class AdjustmentEffect {

    public AdjustmentEffect(GPUImageFilter filter) {
        this.filter = filter;
    }

    abstract public void applyProgress(int progress);

    public static float progressToValue(int progress, float minus, float plus) {
        // Linear map: progress 0 gives minus and 100 gives plus, so progress 50 between -1 and 1
        // gives 0.
        return (plus - minus) * progress/100f+minus;
    }

    public final GPUImageFilter filter;
}
