/*
 * Holds one slider's range, label and current value for an adjustment filter, and turns each new
 * value into a percentage-style progress for the inherited effect.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class AdjustmentSlider extends AdjustmentHandler {

    public final int groupId;
    public final float defaultValue;
    public final float minValue;
    public final float maxValue;
    public final float offset;

    public final String label;
    public float value;

    public final int kind;

    // mask flags which arguments fall back to their defaults
    public AdjustmentSlider(String label, GPUImageFilter adjustFilter, int groupId, int kind, float maxValue, float defaultValue, int mask) {
        super(adjustFilter);
        // Bits of mask: 8 replaces kind with -1, 32 sets maxValue to 100, 64 sets defaultValue to
        // 0, and 16 picks a minimum of -100 instead of 0. The minimum has no parameter of its own,
        // and other bits are ignored here.
        if ((mask & 8) != 0) {
            kind = -1;
        }
        if ((mask & 32) != 0) {
            maxValue = 100.0f;
        }
        if ((mask & 64) != 0) {
            defaultValue = 0f;
        }
        float minValue = (mask & 16) != 0 ? -100.0f : 0f;
        this.label = label;
        this.kind = kind;
        this.groupId = groupId;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.offset = 0f;
        this.value = defaultValue;
    }

    public void setValue(float value) {
        this.value = value;
        // This is the value's linear position between minValue and maxValue, scaled to 100 and
        // truncated toward zero by the int cast. With min -100 and max 100, value 25 gives 0.625 *
        // 100 = 62. Values outside the range are not clamped, so they give a progress below 0 or
        // above 100.
        int progress = (int) (((value - this.minValue) / (this.maxValue - this.minValue)) * 100);
        AdjustmentEffect handler
                = this.handler;
        if (handler != null) {
            handler.applyProgress(progress);
        }
    }

}
