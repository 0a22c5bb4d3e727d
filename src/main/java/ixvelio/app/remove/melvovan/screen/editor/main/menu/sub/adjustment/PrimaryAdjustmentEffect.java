package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import a2.Logger;

import android.opengl.Matrix;

import fk.BilateralFilter;
import fk.BrightnessFilter;
import fk.BulgeDistortionFilter;
import fk.ColorBalanceFilter;
import fk.ContrastFilter;
import fk.CounterStateLambda;
import fk.CrosshatchFilter;
import fk.DissolveBlendFilter;
import fk.EmbossFilter;
import fk.ExposureFilter;
import fk.GammaFilter;
import fk.GaussianBlurFilter;
import fk.GlassSphereFilter;
import fk.HazeFilter;
import fk.HighlightShadowFilter;
import fk.HueFilter;
import fk.LuminanceThresholdFilter;
import fk.MonochromeFilter;
import fk.OpacityFilter;
import fk.PixelationFilter;
import fk.PosterizeFilter;
import fk.SaturationFilter;
import fk.SepiaFilter;
import fk.SharpenFilter;
import fk.SobelEdgeFilter;
import fk.SolarizeFilter;
import fk.SwirlFilter;
import fk.TextureSamplingFilter;
import fk.TransformFilter;
import fk.VignetteFilter;

/**
 * Wraps one filter and maps slider progress to its parameters; type is fixed by which constructor
 * was used and picks the switch branch.
 */
public final class PrimaryAdjustmentEffect extends AdjustmentEffect {

    public final int type;

    public PrimaryAdjustmentEffect(TextureSamplingFilter filter) {
        super(filter);
        // Type codes are unique per filter class and must match the cases in applyProgress; no
        // constructor uses 6.
        type = 9;
    }

    public PrimaryAdjustmentEffect(SharpenFilter filter) {
        super(filter);
        type = 25;
    }

    public PrimaryAdjustmentEffect(BilateralFilter filter) {
        super(filter);
        type = 0;
    }

    public PrimaryAdjustmentEffect(HighlightShadowFilter filter) {
        super(filter);
        type = 14;
    }

    public PrimaryAdjustmentEffect(BrightnessFilter filter) {
        super(filter);
        type = 1;
    }

    public PrimaryAdjustmentEffect(BulgeDistortionFilter filter) {
        super(filter);
        type = 2;
    }

    public PrimaryAdjustmentEffect(ColorBalanceFilter filter) {
        super(filter);
        type = 3;
    }

    public PrimaryAdjustmentEffect(ContrastFilter filter) {
        super(filter);
        type = 4;
    }

    public PrimaryAdjustmentEffect(CrosshatchFilter filter) {
        super(filter);
        type = 5;
    }

    public PrimaryAdjustmentEffect(EmbossFilter filter) {
        super(filter);
        type = 7;
    }

    public PrimaryAdjustmentEffect(ExposureFilter filter) {
        super(filter);
        type = 8;
    }

    public PrimaryAdjustmentEffect(HueFilter filter) {
        super(filter);
        type = 15;
    }

    public PrimaryAdjustmentEffect(GammaFilter filter) {
        super(filter);
        type = 10;
    }

    public PrimaryAdjustmentEffect(VignetteFilter filter) {
        super(filter);
        type = 11;
    }

    public PrimaryAdjustmentEffect(DissolveBlendFilter filter) {
        super(filter);
        type = 12;
    }

    public PrimaryAdjustmentEffect(GaussianBlurFilter filter) {
        super(filter);
        type = 16;
    }

    public PrimaryAdjustmentEffect(MonochromeFilter filter) {
        super(filter);
        type = 17;
    }

    public PrimaryAdjustmentEffect(OpacityFilter filter) {
        super(filter);
        type = 18;
    }

    public PrimaryAdjustmentEffect(PixelationFilter filter) {
        super(filter);
        type = 19;
    }

    public PrimaryAdjustmentEffect(PosterizeFilter filter) {
        super(filter);
        type = 20;
    }

    public PrimaryAdjustmentEffect(SolarizeFilter filter) {
        super(filter);
        type = 21;
    }

    public PrimaryAdjustmentEffect(TransformFilter filter) {
        super(filter);
        type = 22;
    }

    public PrimaryAdjustmentEffect(SaturationFilter filter) {
        super(filter);
        type = 23;
    }

    public PrimaryAdjustmentEffect(SwirlFilter filter) {
        super(filter);
        type = 24;
    }

    public PrimaryAdjustmentEffect(SobelEdgeFilter filter) {
        super(filter);
        type = 26;
    }

    public PrimaryAdjustmentEffect(LuminanceThresholdFilter filter) {
        super(filter);
        type = 27;
    }

    public PrimaryAdjustmentEffect(GlassSphereFilter filter) {
        super(filter);
        type = 28;
    }

    public PrimaryAdjustmentEffect(SepiaFilter filter) {
        super(filter);
        type = 29;
    }

    public PrimaryAdjustmentEffect(HazeFilter filter) {
        super(filter);
        type = 13;
    }

    @Override
    public void applyProgress(int progress) {
        // Each case casts filter to the class its constructor received, so type and filter class
        // must stay paired.
        switch (type) {
            case 0: {
                BilateralFilter filter = (BilateralFilter)this.filter;
                float p = progressToValue(progress, 0, 15);
                // The assignment both stores the value on the filter and passes it to setFloat for
                // the shader uniform.
                filter.setFloat(filter.distanceFactor = p, filter.distanceFactorLocation);
            }
            break;
            case 1: {
                BrightnessFilter filter = (BrightnessFilter)this.filter;
                float p = progressToValue(progress, -1, 1);
                filter.setFloat(filter.brightness = p, filter.brightnessLocation);
            }
            break;
            case 2: {
                BulgeDistortionFilter filter = (BulgeDistortionFilter)this.filter;
                // Both parameters follow the same progress: at 50 the radius is 0.5 and the scale
                // 0.
                float sat = progressToValue(progress, 0, 1);
                filter.setFloat(filter.radius = sat, filter.radiusLocation);
                float br = progressToValue(progress, -1, 1);
                filter.setFloat(filter.scale = br, filter.scaleLocation);
            }
            break;
            case 3: {
                ColorBalanceFilter filter = (ColorBalanceFilter)this.filter;
                float r = progressToValue(progress, 0, 1);
                // Integer division lowers green and blue: at progress 90, r is 0.9, g 0.45, b 0.3.
                float g = progressToValue(progress/2, 0, 1);
                float b = progressToValue(progress/3, 0, 1);
                filter.setFloatVec3(filter.midtones = new float[]{r, g, b}, filter.midtonesLocation);
            }
            break;
            case 4: {
                ContrastFilter filter = (ContrastFilter)this.filter;
                float p = progressToValue(progress, 0, 2);
                filter.setFloat(filter.contrast = p, filter.contrastLocation);
            }
            break;
            case 5: {
                CrosshatchFilter filter = (CrosshatchFilter)this.filter;
                // At full progress spacing reaches 0.06 and line width 0.006, a tenth of it.
                float fall = progressToValue(progress, 0, 0.06f);
                filter.setSpacing(fall);

                float str = progressToValue(progress, 0, 0.006f);
                filter.setFloat(filter.lineWidth = str, filter.lineWidthLocation);
            }
            break;
            case 7: {
                EmbossFilter filter = (EmbossFilter)this.filter;
                float sh = progressToValue(progress, 0, 4);
                filter.setIntensity(sh);
            }
            break;
            case 8: {
                ExposureFilter filter = (ExposureFilter)this.filter;
                // Wide range: every 5 progress steps shifts exposure by 1.
                float te = progressToValue(progress, -10, 10);
                filter.setFloat(filter.exposure = te, filter.exposureLocation);
            }
            break;
            case 9: {
                TextureSamplingFilter filter = (TextureSamplingFilter)this.filter;
                float bl = progressToValue(progress, 0, 5);
                filter.setLineSize(bl);
            }
            break;
            case 10: {
                GammaFilter filter = (GammaFilter)this.filter;
                float sh = progressToValue(progress, 0, 3);
                filter.setFloat(filter.gamma = sh, filter.gammaLocation);
            }
            break;
            case 11: {
                VignetteFilter filter = (VignetteFilter)this.filter;
                float vi = progressToValue(progress, 0, 1);
                filter.setVignetteStart(vi);
            }
            break;
            case 12: {
                DissolveBlendFilter filter = (DissolveBlendFilter)this.filter;
                float sh = progressToValue(progress, 0, 1);
                filter.setFloat(filter.mix = sh, filter.mixLocation);
            }
            break;
            case 13: {
                HazeFilter filter = (HazeFilter)this.filter;
                // Both parameters use the same range, -0.3 to 0.3, so they move together.
                float tint = progressToValue(progress, -0.3f, 0.3f);
                filter.setFloat(filter.distance = tint, filter.distanceLocation);
                float temp = progressToValue(progress, -0.3f, 0.3f);
                filter.setFloat(filter.slope = temp, filter.slopeLocation);
            }
            break;
            case 14: {
                HighlightShadowFilter filter = (HighlightShadowFilter)this.filter;
                float six = progressToValue(progress, 0, 1);
                filter.setFloat(filter.shadows = six, filter.shadowsLocation);
                float eigh = progressToValue(progress, 0, 1);
                filter.setFloat(filter.highlights = eigh, filter.highlightsLocation);
            }
            break;
            case 15: {
                HueFilter filter = (HueFilter)this.filter;
                // Progress maps to degrees, 0 to 360.
                float inten = progressToValue(progress, 0, 360);
                filter.setHue(inten);
            }
            break;
            case 16: {
                GaussianBlurFilter filter = (GaussianBlurFilter)this.filter;
                float inten = progressToValue(progress, 0, 1);
                filter.setBlurSize(inten);
            }
            break;
            case 17: {
                MonochromeFilter filter = (MonochromeFilter)this.filter;
                float offset = progressToValue(progress, 0, 1);
                filter.setFloat(filter.intensity = offset, filter.intensityLocation);
            }
            break;
            case 18: {
                OpacityFilter filter = (OpacityFilter)this.filter;
                float boolin = progressToValue(progress, 0, 1);
                filter.setFloat(filter.opacity = boolin, filter.opacityLocation);
            }
            break;
            case 19: {
                PixelationFilter filter = (PixelationFilter)this.filter;
                // Starts at 1 so the pixel size is never 0, even at progress 0.
                float size = progressToValue(progress, 1, 100);
                filter.setFloat(filter.pixel = size, filter.pixelLocation);
            }
            break;
            case 20: {
                PosterizeFilter filter = (PosterizeFilter)this.filter;
                // Progress goes through Logger.scale instead of progressToValue, giving an integer
                // level count.
                filter.setInteger(filter.colorLevels = Logger.scale(49, progress, 100, 1), filter.colorLevelsLocation);
            }
            break;
            case 21: {
                SolarizeFilter filter = (SolarizeFilter)this.filter;
                float spread = progressToValue(progress, 0, 1);
                filter.setFloat(filter.threshold = spread, filter.thresholdLocation);
            }
            break;
            case 22: {
                TransformFilter filter = (TransformFilter)this.filter;
                float[] rotate = new float[16];
                // Integer math truncates: progress 33 gives 118 degrees, not 118.8.
                int degree = progress * 360/100;
                // Rotation about the z axis into a 4x4 matrix, applied on the GL thread through
                // runOnDraw.
                Matrix.setRotateM(rotate, 0, degree, 0, 0, 1.0f);
                filter.transform = rotate;
                filter.runOnDraw(new CounterStateLambda(filter, filter.transformLocation, rotate, 3));
            }

            break;
            case 23: {
                SaturationFilter filter = (SaturationFilter)this.filter;
                float hue = progressToValue(progress, 0, 2);
                filter.setFloat(filter.saturation = hue, filter.saturationLocation);
            }
            break;
            case 24: {
                SwirlFilter filter = (SwirlFilter)this.filter;
                float hue = progressToValue(progress, 0, 2);
                filter.setFloat(filter.angle = hue, filter.angleLocation);
            }
            break;
            case 25: {
                SharpenFilter filter = (SharpenFilter)this.filter;
                float woff = progressToValue(progress, -4, 4);
                filter.setFloat(filter.sharpness = woff, filter.sharpnessLocation);
            }
            break;
            case 26: {
                SobelEdgeFilter filter = (SobelEdgeFilter)this.filter;
                float bl = progressToValue(progress, 0, 5);
                // Index 1 of the group must be a TextureSamplingFilter or the cast fails.
                TextureSamplingFilter blur = (TextureSamplingFilter) filter.filters.get(1);
                blur.setLineSize(bl);
            }
            break;
            case 27: {
                LuminanceThresholdFilter filter = (LuminanceThresholdFilter)this.filter;
                float bloom = progressToValue(progress, 0, 1);
                filter.setFloat(filter.threshold = bloom, filter.thresholdLocation);
            }
            break;
            case 28: {
                GlassSphereFilter filter = (GlassSphereFilter)this.filter;
                float nto = progressToValue(progress, 0, 1);
                filter.setFloat(filter.radius = nto, filter.radiusLocation);
            }
            break;
            case 29: {
                SepiaFilter filter = (SepiaFilter)this.filter;
                float hue = progressToValue(progress, 0, 2);
                filter.setFloat(filter.intensity = hue, filter.intensityLocation);
            }
            break;
        }
    }
}
