/*
 * Fills a shared 101-entry table at class load by solving, for each x in steps of 0.01, for the
 * curve parameter that reaches x and evaluating the curve's other coordinate there. createEasing
 * then answers a fraction by linear interpolation between two neighbouring entries.
 */
package app.callbacks;

public abstract class CubicBezierEasing {
   public static final float[] easingTable = new float[101];
   static {
      float[] xTable = new float[101];
      float xLow = 0.0F;
      float yLow = 0.0F;

      int i;
      float t;
      float xHigh;
      float yHigh;
      float xMid;
      float xb;
      float yc;
      float yb;
      float xm;
      float xc;
      // Each sample is found by bisecting the curve parameter until it hits the target within 1e-5.
      for(i = 0; 100 > i; ++i) {
         xc = (float)i / (float)100;
         xHigh = 1.0F;
         yHigh = 1.0F;

         while(true) {
            xm = (xHigh - xLow) / 2.0F + xLow;
            t = 1.0F - xm;
            xb = xm * 3.0F * t;
            yb = xm * xm * xm;
            xMid = xm * 0.35000002F;
            float bezX = (xMid + t * 0.175F) * xb + yb;
            if ((double)Math.abs(bezX - xc) < 1.0E-5D) {
               break;
            }

            if (bezX > xc) {
               xHigh = xm;
            } else {
               xLow = xm;
            }
         }

         easingTable[i] = (t * 0.5F + xm) * xb + yb;

         while(true) {
            yc = (yHigh - yLow) / 2.0F + yLow;
            xb = 1.0F - yc;
            yb = yc * 3.0F * xb;
            xm = yc * yc * yc;
            xMid = (xb * 0.5F + yc) * yb + xm;
            if ((double)Math.abs(xMid - xc) < 1.0E-5D) {
               break;
            }

            if (xMid > xc) {
               yHigh = yc;
            } else {
               yLow = yc;
            }
         }

         xTable[i] = (yc * 0.35000002F + xb * 0.175F) * yb + xm;
      }

      // The loop stops at 99, so entry 100 is pinned to 1 to give index 99 a right neighbour.
      xTable[100] = 1.0F;
      easingTable[100] = 1.0F;
   }

   public static FlingResult createEasing(float target) {
      float t = 100;
      float distCoef = 1.0F;
      float velCoef = 0.0F;
      // Example: target 0.255 gives index 25, x1 0.25 and x2 0.26; velCoef is the table slope over
      // that 0.01 step and distCoef is table[25] plus 0.005 times it. At target 1 or more the
      // index reaches 100 and the result stays (1, 0).
      int index = (int)((float)t * target);
      if (index < t) {
         float x1 = (float)index / (float)t;
         int nextIndex = index + 1;
         float x2 = (float)nextIndex / (float)t;
         float y1 = easingTable[index];
         float y2 = easingTable[nextIndex];
         velCoef = (y2 - y1) / (x2 - x1);
         distCoef = (target - x1) * velCoef + y1;
      }

      return new FlingResult(distCoef, velCoef);
   }
}
