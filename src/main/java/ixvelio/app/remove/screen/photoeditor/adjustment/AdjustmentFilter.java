package ixvelio.app.remove.screen.photoeditor.adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;

/**
 * Filter entry whose range can be widened by mask bits.
 */
public final class AdjustmentFilter extends FilterItem {
    public AdjustmentFilter(String name, GPUImageFilter filter, int iconRes, int minValueText, float maxValue, int mask) {
        // Bit 0x10 sets the minimum to -100 instead of 0; bit 0x20 sets the maximum to 100 instead
        // of the given maxValue.
        super(name, filter, iconRes, minValueText, (mask & 0x10) != 0 ? -100.0f : 0.0f, (mask & 0x20) != 0 ? 100.0f : maxValue, 0.0f);
    }

    /**
     * The filter set to the slider value, or null while the item stands at its default (it then
     * changes nothing).
     */
    public final Adjuster getAdjuster() {
        return getValue() != getDefaultValue() ? new Adjuster(this) : null;
    }
}
