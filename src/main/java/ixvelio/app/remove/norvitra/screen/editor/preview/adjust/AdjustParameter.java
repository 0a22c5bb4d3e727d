/*
 * Holds one adjustable filter setting with its range, a center fixed at zero and a current value
 * that can change later; set bits of the last constructor argument replace chosen arguments with
 * defaults.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class AdjustParameter extends AdjustItemBase {
    public final AdjustType property;
    public final float min;
    public final float max;
    public final float center;
    public float value;

    public AdjustParameter(String name, GPUImageFilter settings, AdjustType property, float min, float max, float value, int i) {
        super(settings);
        // Bits of i mark the arguments that fall back to their defaults
        if ((i & 8) != 0) {
            // Example: i = 40 (8 | 32) gives min -100 and value 0 but keeps the max that was
            // passed in.
            min = -100.0f;
        }
        if ((i & 16) != 0) {
            max = 100.0f;
        }
        if ((i & 32) != 0) {
            value = 0.0f;
        }
        this.property = property;
        this.min = min;
        this.max = max;
        this.center = 0.0f;
        this.value = value;
    }
}
