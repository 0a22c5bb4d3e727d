/*
 * Span that paints text with a linear gradient: it starts at startColor, passes a fixed middle
 * color and ends at endColor, running diagonally from the origin to (width, height).
 */
package app.util;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import kotlin.jvm.internal.Intrinsics;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance{

    public final int startColor;
    public final int endColor;
    public final int width;
    public final int height;

    public GradientTextSpan(int startColor, int endColor, int width, int height) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        Intrinsics.checkNotNullParameter(tp, "tp");
        float tileWidth = (float) width;
        float tileHeight = (float) height;
        // The middle color sits at 20 percent of the way, so with width 100 and height 0 it lands
        // at x=20. REPEAT restarts the gradient past the end point. A new shader is built on every
        // draw-state update.
        Shader shader = new LinearGradient(0.0f, 0.0f, tileWidth, tileHeight, new int[]{this.startColor, Color.parseColor("#0051EF"), this.endColor}, new float[]{0.0f, 0.2f, 1.0f}, Shader.TileMode.REPEAT);

        tp.setShader(shader);
    }
}
