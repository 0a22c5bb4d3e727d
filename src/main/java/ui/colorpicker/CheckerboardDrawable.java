/*
 * Builds one 50 by 50 tile of four 25-pixel squares once, in the constructor. A repeating
 * BitmapShader then tiles it across whatever area is drawn.
 */
package ui.colorpicker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class CheckerboardDrawable extends Drawable {
  public final Paint paint;

  public CheckerboardDrawable() {
    this.paint = new Paint(1);
    Bitmap bm = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
    Intrinsics.checkNotNullExpressionValue(bm, "createBitmap(...)");
    Canvas canvas = new Canvas(bm);
    Rect rect = new Rect(0, 0, 25, 25);
    Paint paint = new Paint(1);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(-1);
    // One Rect is moved around the tile. Squares (0,0)-(25,25) and (25,25)-(50,50) get color -1,
    // then (0,25)-(25,50) and (25,0)-(50,25) get -3421237, so diagonal squares share a color.
    rect.offset(0, 0);
    canvas.drawRect(rect, paint);
    rect.offset(25, 25);
    canvas.drawRect(rect, paint);
    paint.setColor(-3421237);
    rect.offset(-25, 0);
    canvas.drawRect(rect, paint);
    rect.offset(25, -25);
    canvas.drawRect(rect, paint);
    this.paint.setShader(new BitmapShader(bm, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
  }

  @Override
  public int getOpacity() {
    // -1 is PixelFormat.OPAQUE.
    return -1;
  }

  @Override
  public void draw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    // drawPaint fills the entire clip, not just getBounds, and the tiles line up with the canvas
    // origin.
    canvas.drawPaint(this.paint);
  }

  @Override
  public void setAlpha(int alpha) {
    this.paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    this.paint.setColorFilter(colorFilter);
  }
}
