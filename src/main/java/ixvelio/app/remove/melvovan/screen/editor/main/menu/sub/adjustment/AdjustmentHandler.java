/*
 * Wraps a GPUImage filter in an adjustment effect chosen by the filter's runtime type, so
 * subclasses such as AdjustmentSlider can drive any supported filter through a single
 * applyProgress call. The constructor tests the filter against a fixed chain of instanceof checks.
 * Most types get a PrimaryAdjustmentEffect. The threshold edge detection, 3x3 convolution, white
 * balance and vibrance filters get a SecondaryAdjustmentEffect, and the vignette filter gets a
 * StrengthAdjustment. The result is stored once in the public handler field, which stays null for
 * a null filter or for any type the chain does not list.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

/**
 * Abstract, so it is only created through a subclass constructor that passes the filter up. The
 * class adds no behaviour beyond picking the effect that later calls go through.
 */
public abstract class AdjustmentHandler {

    /**
     * Final and assigned only in the constructor, so the effect tied to an instance cannot be
     * swapped later; a different filter needs a new instance. It may be null, so every caller must
     * check it before use, as AdjustmentSlider.setValue does before calling applyProgress.
     */
    public final AdjustmentEffect handler;

    /**
     * A null filter fails every instanceof test, because instanceof is false for null. It falls
     * through to a null handler without throwing.
     */
    public AdjustmentHandler(GPUImageFilter adjustFilter) {
        // The first matching test wins, so where one listed filter class extends another, the
        // branch that comes first decides the effect. Moving a broader type above a narrower one
        // would change which effect a filter gets, with no error. Each cast is guarded by its own
        // test and cannot fail. To support another filter, add a branch before the final null. For
        // example, a GPUImageVignetteFilter fails every earlier test and reaches the
        // StrengthAdjustment branch, while a vibrance filter reaches the last branch and gets a
        // SecondaryAdjustmentEffect.
        this.handler = adjustFilter instanceof GPUImageSharpenFilter
                ? new PrimaryAdjustmentEffect((GPUImageSharpenFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageSepiaToneFilter
                ? new PrimaryAdjustmentEffect((GPUImageSepiaToneFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageContrastFilter
                ? new PrimaryAdjustmentEffect((GPUImageContrastFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageGammaFilter
                ? new PrimaryAdjustmentEffect((GPUImageGammaFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageBrightnessFilter
                ? new PrimaryAdjustmentEffect((GPUImageBrightnessFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageSobelEdgeDetectionFilter
                ? new PrimaryAdjustmentEffect((GPUImageSobelEdgeDetectionFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageThresholdEdgeDetectionFilter
                ? new SecondaryAdjustmentEffect((GPUImageThresholdEdgeDetectionFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageEmbossFilter
                ? new PrimaryAdjustmentEffect((GPUImageEmbossFilter) adjustFilter)
                : (adjustFilter instanceof GPUImage3x3ConvolutionFilter
                ? new SecondaryAdjustmentEffect((GPUImage3x3ConvolutionFilter) adjustFilter)
                : (adjustFilter instanceof GPUImage3x3TextureSamplingFilter
                ? new PrimaryAdjustmentEffect((GPUImage3x3TextureSamplingFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageHueFilter
                ? new PrimaryAdjustmentEffect((GPUImageHueFilter) adjustFilter)
                : (adjustFilter instanceof GPUImagePosterizeFilter
                ? new PrimaryAdjustmentEffect((GPUImagePosterizeFilter) adjustFilter)
                : (adjustFilter instanceof GPUImagePixelationFilter
                ? new PrimaryAdjustmentEffect((GPUImagePixelationFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageSaturationFilter
                ? new PrimaryAdjustmentEffect((GPUImageSaturationFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageExposureFilter
                ? new PrimaryAdjustmentEffect((GPUImageExposureFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageHighlightShadowFilter
                ? new PrimaryAdjustmentEffect((GPUImageHighlightShadowFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageMonochromeFilter
                ? new PrimaryAdjustmentEffect((GPUImageMonochromeFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageOpacityFilter
                ? new PrimaryAdjustmentEffect((GPUImageOpacityFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageWhiteBalanceFilter
                ? new SecondaryAdjustmentEffect((GPUImageWhiteBalanceFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageVignetteFilter
                ? new StrengthAdjustment((GPUImageVignetteFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageLuminanceThresholdFilter
                ? new PrimaryAdjustmentEffect((GPUImageLuminanceThresholdFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageDissolveBlendFilter
                ? new PrimaryAdjustmentEffect((GPUImageDissolveBlendFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageGaussianBlurFilter
                ? new PrimaryAdjustmentEffect((GPUImageGaussianBlurFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageCrosshatchFilter
                ? new PrimaryAdjustmentEffect((GPUImageCrosshatchFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageBulgeDistortionFilter
                ? new PrimaryAdjustmentEffect((GPUImageBulgeDistortionFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageGlassSphereFilter
                ? new PrimaryAdjustmentEffect((GPUImageGlassSphereFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageHazeFilter
                ? new PrimaryAdjustmentEffect((GPUImageHazeFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageSphereRefractionFilter
                ? new PrimaryAdjustmentEffect((GPUImageSphereRefractionFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageSwirlFilter
                ? new PrimaryAdjustmentEffect((GPUImageSwirlFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageColorBalanceFilter
                ? new PrimaryAdjustmentEffect((GPUImageColorBalanceFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageBilateralBlurFilter
                ? new PrimaryAdjustmentEffect((GPUImageBilateralBlurFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageTransformFilter
                ? new PrimaryAdjustmentEffect((GPUImageTransformFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageSolarizeFilter
                ? new PrimaryAdjustmentEffect((GPUImageSolarizeFilter) adjustFilter)
                : (adjustFilter instanceof GPUImageVibranceFilter
                ? new SecondaryAdjustmentEffect((GPUImageVibranceFilter) adjustFilter)
                : null)))))))))))))))))))))))))))))))));
    }

}
