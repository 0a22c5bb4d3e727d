/*
 * Paints a hue disk: a sweep gradient runs red, magenta, blue, cyan, green, yellow and back to
 * red. A radial gradient from white at the center out to 16777215 at the rim is laid over it.
 */
package ui.colorpicker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class GlossyCircleDrawable extends BitmapDrawable {
  public final Paint radialPaint;
  public final Paint sweepPaint;

  public GlossyCircleDrawable(Resources res, Bitmap bitmap) {
    super(res, bitmap);
    this.sweepPaint = new Paint(1);
    this.radialPaint = new Paint(1);
  }

  @Override
  public void draw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    int width = getBounds().width();
    int height = getBounds().height();
    float cx = 0.5f * width;
    float cy = 0.5f * height;
    // The radius is half the shorter side so the circle fits the bounds; for example, 200 by 100
    // bounds give center (100, 50) and radius 50.
    float radius = (width > height ? height : width) * 0.5f;
    SweepGradient sweepGradient = new SweepGradient(cx, cy,
        new int[]{Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED},
        new float[]{0.0f, 0.166f, 0.333f, 0.499f, 0.666f, 0.833f, 0.999f});
    // Shaders are rebuilt on every draw from the current bounds, so the paints need no separate
    // update when the bounds change.
    this.sweepPaint.setShader(sweepGradient);
    RadialGradient radialGradient = new RadialGradient(cx, cy, radius, Color.WHITE, 16777215, Shader.TileMode.CLAMP);
    this.radialPaint.setShader(radialGradient);
    canvas.drawCircle(cx, cy, radius, this.sweepPaint);
    // The radial layer is drawn second so it lies over the color sweep.
    canvas.drawCircle(cx, cy, radius, this.radialPaint);
  }
}
