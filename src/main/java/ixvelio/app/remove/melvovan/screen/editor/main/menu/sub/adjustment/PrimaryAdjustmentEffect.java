/*
 * Wraps one of many GPUImage filters and turns a progress value into that filter's settings. Each
 * constructor accepts one filter class and records a matching type code. applyProgress switches on
 * that code, casts the stored filter back to its class and sets one or two parameters, mostly
 * through progressToValue, so that progress 0 gives the lower bound and 100 the upper. Every code
 * a constructor assigns has a case, so each effect built here responds to progress.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import a2.t_2;

import android.opengl.Matrix;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;

public final class PrimaryAdjustmentEffect extends AdjustmentEffect {

    /**
     * Set once by the constructor from the filter's class; applyProgress depends on it matching
     * the filter's real type, since each case casts this.filter without checking.
     */
    public final int type;

    /**
     * The constructors differ only in the filter class they accept and the code they store; the
     * overload is chosen at compile time from the argument's declared type.
     */
    public PrimaryAdjustmentEffect(GPUImage3x3TextureSamplingFilter filter) {
        super(filter);
        type = 9;
    }

    public PrimaryAdjustmentEffect(GPUImageSharpenFilter filter) {
        super(filter);
        type = 25;
    }

    public PrimaryAdjustmentEffect(GPUImageBilateralBlurFilter filter) {
        super(filter);
        type = 0;
    }

    public PrimaryAdjustmentEffect(GPUImageHighlightShadowFilter filter) {
        super(filter);
        type = 14;
    }

    public PrimaryAdjustmentEffect(GPUImageBrightnessFilter filter) {
        super(filter);
        type = 1;
    }

    public PrimaryAdjustmentEffect(GPUImageBulgeDistortionFilter filter) {
        super(filter);
        type = 2;
    }

    public PrimaryAdjustmentEffect(GPUImageColorBalanceFilter filter) {
        super(filter);
        type = 3;
    }

    public PrimaryAdjustmentEffect(GPUImageContrastFilter filter) {
        super(filter);
        type = 4;
    }

    public PrimaryAdjustmentEffect(GPUImageCrosshatchFilter filter) {
        super(filter);
        type = 5;
    }

    public PrimaryAdjustmentEffect(GPUImageEmbossFilter filter) {
        super(filter);
        type = 7;
    }

    public PrimaryAdjustmentEffect(GPUImageExposureFilter filter) {
        super(filter);
        type = 8;
    }

    public PrimaryAdjustmentEffect(GPUImageHueFilter filter) {
        super(filter);
        type = 15;
    }

    public PrimaryAdjustmentEffect(GPUImageGammaFilter filter) {
        super(filter);
        type = 10;
    }

    public PrimaryAdjustmentEffect(GPUImageSphereRefractionFilter filter) {
        super(filter);
        type = 11;
    }

    public PrimaryAdjustmentEffect(GPUImageDissolveBlendFilter filter) {
        super(filter);
        type = 12;
    }

    public PrimaryAdjustmentEffect(GPUImageGaussianBlurFilter filter) {
        super(filter);
        type = 16;
    }

    public PrimaryAdjustmentEffect(GPUImageMonochromeFilter filter) {
        super(filter);
        type = 17;
    }

    public PrimaryAdjustmentEffect(GPUImageOpacityFilter filter) {
        super(filter);
        type = 18;
    }

    public PrimaryAdjustmentEffect(GPUImagePixelationFilter filter) {
        super(filter);
        type = 19;
    }

    public PrimaryAdjustmentEffect(GPUImagePosterizeFilter filter) {
        super(filter);
        type = 20;
    }

    public PrimaryAdjustmentEffect(GPUImageSolarizeFilter filter) {
        super(filter);
        type = 21;
    }

    public PrimaryAdjustmentEffect(GPUImageTransformFilter filter) {
        super(filter);
        type = 22;
    }

    public PrimaryAdjustmentEffect(GPUImageSaturationFilter filter) {
        super(filter);
        type = 23;
    }

    public PrimaryAdjustmentEffect(GPUImageSwirlFilter filter) {
        super(filter);
        type = 24;
    }

    public PrimaryAdjustmentEffect(GPUImageSobelEdgeDetectionFilter filter) {
        super(filter);
        type = 26;
    }

    public PrimaryAdjustmentEffect(GPUImageLuminanceThresholdFilter filter) {
        super(filter);
        type = 27;
    }

    public PrimaryAdjustmentEffect(GPUImageGlassSphereFilter filter) {
        super(filter);
        type = 28;
    }

    public PrimaryAdjustmentEffect(GPUImageSepiaToneFilter filter) {
        super(filter);
        type = 29;
    }

    public PrimaryAdjustmentEffect(GPUImageHazeFilter filter) {
        super(filter);
        type = 13;
    }

    @Override
    public void applyProgress(int progress) {
        // Progress is not clamped here, so values outside 0 to 100 go past the bounds; for
        // example, brightness at progress 150 becomes 2.
        switch (type) {
            case 0: {
                GPUImageBilateralBlurFilter filter = (GPUImageBilateralBlurFilter)this.filter;
                // Progress 0 gives 0 and 100 gives 15; 40 gives 6.
                float p = progressToValue(progress, 0, 15);
                filter.setDistanceNormalizationFactor(p);
            }
            break;
            case 1: {
                GPUImageBrightnessFilter filter = (GPUImageBrightnessFilter)this.filter;
                // Centered range: progress 50 gives brightness 0, and 25 gives -0.5.
                float p = progressToValue(progress, -1, 1);
                filter.setBrightness(p);
            }
            break;
            case 2: {
                GPUImageBulgeDistortionFilter filter = (GPUImageBulgeDistortionFilter)this.filter;
                // Radius and scale move together from one progress: at 25 the radius is 0.25 and
                // the scale -0.5.
                float sat = progressToValue(progress, 0, 1);
                filter.setRadius(sat);
                float br = progressToValue(progress, -1, 1);
                filter.setScale(br);
            }
            break;
            case 3: {
                GPUImageColorBalanceFilter filter = (GPUImageColorBalanceFilter)this.filter;
                // Integer division makes green and blue trail red: progress 75 gives r 0.75, g
                // from 37 is 0.37, and b from 25 is 0.25.
                float r = progressToValue(progress, 0, 1);
                float g = progressToValue(progress/2, 0, 1);
                float b = progressToValue(progress/3, 0, 1);
                filter.setMidtones(new float[]{r, g, b});
            }
            break;
            case 4: {
                GPUImageContrastFilter filter = (GPUImageContrastFilter)this.filter;
                // Contrast runs 0 to 2; progress 50 gives 1.
                float p = progressToValue(progress, 0, 2);
                filter.setContrast(p);
            }
            break;
            case 5: {
                GPUImageCrosshatchFilter filter = (GPUImageCrosshatchFilter)this.filter;
                // Spacing and line width share one progress: at 50 they are 0.03 and 0.003.
                float fall = progressToValue(progress, 0, 0.06f);
                filter.setCrossHatchSpacing(fall);

                float str = progressToValue(progress, 0, 0.006f);
                filter.setLineWidth(str);
            }
            break;
            case 7: {
                GPUImageEmbossFilter filter = (GPUImageEmbossFilter)this.filter;
                // Intensity runs 0 to 4; progress 25 gives 1.
                float sh = progressToValue(progress, 0, 4);
                filter.setIntensity(sh);
            }
            break;
            case 8: {
                GPUImageExposureFilter filter = (GPUImageExposureFilter)this.filter;
                // Range -10 to 10: progress 75 gives 5, and 50 gives 0.
                float te = progressToValue(progress, -10, 10);
                filter.setExposure(te);
            }
            break;
            case 9: {
                GPUImage3x3TextureSamplingFilter filter = (GPUImage3x3TextureSamplingFilter)this.filter;
                // Line size runs 0 to 5 and is set on the sampling filter itself; progress 20
                // gives 1.
                float bl = progressToValue(progress, 0, 5);
                filter.setLineSize(bl);
            }
            break;
            case 10: {
                GPUImageGammaFilter filter = (GPUImageGammaFilter)this.filter;
                // Gamma runs 0 to 3; progress 50 gives 1.5.
                float sh = progressToValue(progress, 0, 3);
                filter.setGamma(sh);
            }
            break;
            case 11: {
                GPUImageSphereRefractionFilter filter = (GPUImageSphereRefractionFilter)this.filter;
                // Radius runs 0 to 1; progress 30 gives 0.3.
                float vi = progressToValue(progress, 0, 1);
                filter.setRadius(vi);
            }
            break;
            case 12: {
                GPUImageDissolveBlendFilter filter = (GPUImageDissolveBlendFilter)this.filter;
                float sh = progressToValue(progress, 0, 1);
                filter.setMix(sh);
            }
            break;
            case 13: {
                GPUImageHazeFilter filter = (GPUImageHazeFilter)this.filter;
                // Distance and slope get the same value from -0.3 to 0.3; progress 0 gives -0.3
                // for both, and 50 gives 0.
                float tint = progressToValue(progress, -0.3f, 0.3f);
                filter.setDistance(tint);
                float temp = progressToValue(progress, -0.3f, 0.3f);
                filter.setSlope(temp);
            }
            break;
            case 14: {
                GPUImageHighlightShadowFilter filter = (GPUImageHighlightShadowFilter)this.filter;
                // Shadows and highlights both equal progress/100, so in this case they always move
                // together.
                float six = progressToValue(progress, 0, 1);
                filter.setShadows(six);
                float eigh = progressToValue(progress, 0, 1);
                filter.setHighlights(eigh);
            }
            break;
            case 15: {
                GPUImageHueFilter filter = (GPUImageHueFilter)this.filter;
                // Hue runs 0 to 360; progress 25 gives 90.
                float inten = progressToValue(progress, 0, 360);
                filter.setHue(inten);
            }
            break;
            case 16: {
                GPUImageGaussianBlurFilter filter = (GPUImageGaussianBlurFilter)this.filter;
                // Blur size runs 0 to 1.
                float inten = progressToValue(progress, 0, 1);
                filter.setBlurSize(inten);
            }
            break;
            case 17: {
                GPUImageMonochromeFilter filter = (GPUImageMonochromeFilter)this.filter;
                float offset = progressToValue(progress, 0, 1);
                // Intensity equals progress/100.
                filter.setIntensity(offset);
            }
            break;
            case 18: {
                GPUImageOpacityFilter filter = (GPUImageOpacityFilter)this.filter;
                float boolin = progressToValue(progress, 0, 1);
                // Opacity equals progress/100.
                filter.setOpacity(boolin);
            }
            break;
            case 19: {
                GPUImagePixelationFilter filter = (GPUImagePixelationFilter)this.filter;
                // Pixel size starts at 1 for progress 0; progress 50 gives 50.5 and 100 gives 100.
                float size = progressToValue(progress, 1, 100);
                filter.setPixel(size);
            }
            break;
            case 20: {
                GPUImagePosterizeFilter filter = (GPUImagePosterizeFilter)this.filter;
                // Progress goes through t_2.scale instead of progressToValue, giving an integer
                // level count.
                filter.setColorLevels(t_2.scale(49, progress, 100, 1));
            }
            break;
            case 21: {
                GPUImageSolarizeFilter filter = (GPUImageSolarizeFilter)this.filter;
                float spread = progressToValue(progress, 0, 1);
                // Threshold equals progress/100.
                filter.setThreshold(spread);
            }
            break;
            case 22: {
                GPUImageTransformFilter filter = (GPUImageTransformFilter)this.filter;
                float[] rotate = new float[16];
                // Integer math before the rotation: progress 33 gives 11880/100 = 118 degrees, and
                // 100 gives a full 360.
                int degree = progress * 360/100;
                // Rotation about the z axis is written into a new 4x4 matrix, which then replaces
                // the filter's 3D transform.
                Matrix.setRotateM(rotate, 0, degree, 0, 0, 1.0f);
                filter.setTransform3D(rotate);
            }

            break;
            case 23: {
                GPUImageSaturationFilter filter = (GPUImageSaturationFilter)this.filter;
                // Saturation runs 0 to 2; progress 50 gives 1.
                float hue = progressToValue(progress, 0, 2);
                filter.setSaturation(hue);
            }
            break;
            case 24: {
                GPUImageSwirlFilter filter = (GPUImageSwirlFilter)this.filter;
                // Swirl angle runs 0 to 2.
                float hue = progressToValue(progress, 0, 2);
                filter.setAngle(hue);
            }
            break;
            case 25: {
                GPUImageSharpenFilter filter = (GPUImageSharpenFilter)this.filter;
                // Sharpness runs -4 to 4; progress 50 gives 0.
                float woff = progressToValue(progress, -4, 4);
                filter.setSharpness(woff);
            }
            break;
            case 26: {
                GPUImageSobelEdgeDetectionFilter filter = (GPUImageSobelEdgeDetectionFilter)this.filter;
                float bl = progressToValue(progress, 0, 5);
                // The line size goes to the filter group's second member, which must be a
                // GPUImage3x3TextureSamplingFilter or this cast throws ClassCastException.
                GPUImage3x3TextureSamplingFilter blur = (GPUImage3x3TextureSamplingFilter) filter.getFilters().get(1);
                blur.setLineSize(bl);
            }
            break;
            case 27: {
                GPUImageLuminanceThresholdFilter filter = (GPUImageLuminanceThresholdFilter)this.filter;
                // Threshold equals progress/100.
                float bloom = progressToValue(progress, 0, 1);
                filter.setThreshold(bloom);
            }
            break;
            case 28: {
                GPUImageGlassSphereFilter filter = (GPUImageGlassSphereFilter)this.filter;
                // Radius equals progress/100.
                float nto = progressToValue(progress, 0, 1);
                filter.setRadius(nto);
            }
            break;
            case 29: {
                GPUImageSepiaToneFilter filter = (GPUImageSepiaToneFilter)this.filter;
                // Intensity runs 0 to 2; progress 50 gives 1.
                float hue = progressToValue(progress, 0, 2);
                filter.setIntensity(hue);
            }
            break;
        }
    }
}
