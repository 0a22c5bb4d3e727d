/*
 * Each FilterType builds a fresh GPUImage filter with createFilter, and adjust later sets that
 * filter's strength from a slider position. adjust chooses its setter by the runtime class of the
 * filter it is given, not by the constant it is called on, so it only needs the object
 * createFilter returned. Slider positions are clamped to 0 to 100 and mapped linearly onto one
 * parameter per filter kind; a filter whose class matches no tested type keeps the values it was
 * built with.
 */
package effect

import android.graphics.PointF
import jp.co.cyberagent.android.gpuimage.filter.*

/**
 * The photo editor's filter kinds: each makes its GPUImage filter and sets that filter's strength
 * from a slider position of 0 to 100 (the ranges of GPUImage's sample filter tools).
 */
enum class FilterType {
    BRIGHTNESS, CONTRAST, SATURATION, EXPOSURE, GAMMA, HUE, HAZE, HIGHLIGHT_SHADOW, MONOCHROME,
    WHITE_BALANCE, SHARPEN, VIGNETTE, GRAYSCALE, INVERT, SEPIA, SKETCH, TOON, SMOOTH_TOON, EMBOSS,
    POSTERIZE, PIXELATION, GAUSSIAN_BLUR, BOX_BLUR, BILATERAL_BLUR, ZOOM_BLUR, SWIRL, BULGE_DISTORTION,
    GLASS_SPHERE, SPHERE_REFRACTION, CROSSHATCH, CGA_COLORSPACE, KUWAHARA, LAPLACIAN, DILATION,
    RGB_DILATION, NON_MAXIMUM_SUPPRESSION, WEAK_PIXEL_INCLUSION, SOBEL_EDGE_DETECTION, SOLARIZE,
    LUMINANCE, LUMINANCE_THRESHSOLD, COLOR_BALANCE, FALSE_COLOR, HALFTONE, RGB, TRANSFORM2D, FILTER_GROUP;

    // Returns a new instance on every call, so each caller owns its filter. The when covers every
    // constant with no else, so a new constant will not compile until it gets a branch here.
    fun createFilter(): GPUImageFilter = when (this) {
        BRIGHTNESS -> GPUImageBrightnessFilter()
        CONTRAST -> GPUImageContrastFilter()
        SATURATION -> GPUImageSaturationFilter()
        EXPOSURE -> GPUImageExposureFilter()
        GAMMA -> GPUImageGammaFilter()
        HUE -> GPUImageHueFilter()
        HAZE -> GPUImageHazeFilter()
        HIGHLIGHT_SHADOW -> GPUImageHighlightShadowFilter()
        MONOCHROME -> GPUImageMonochromeFilter()
        WHITE_BALANCE -> GPUImageWhiteBalanceFilter()
        SHARPEN -> GPUImageSharpenFilter()
        // The vignette is centred at the image middle in black, starting at 0.3 and ending at
        // 0.75; adjust later changes only the start.
        VIGNETTE -> GPUImageVignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0f, 0f, 0f), 0.3f, 0.75f)
        GRAYSCALE -> GPUImageGrayscaleFilter()
        INVERT -> GPUImageColorInvertFilter()
        SEPIA -> GPUImageSepiaToneFilter()
        SKETCH -> GPUImageSketchFilter()
        TOON -> GPUImageToonFilter()
        SMOOTH_TOON -> GPUImageSmoothToonFilter()
        EMBOSS -> GPUImageEmbossFilter()
        POSTERIZE -> GPUImagePosterizeFilter()
        PIXELATION -> GPUImagePixelationFilter()
        GAUSSIAN_BLUR -> GPUImageGaussianBlurFilter()
        BOX_BLUR -> GPUImageBoxBlurFilter()
        BILATERAL_BLUR -> GPUImageBilateralBlurFilter()
        ZOOM_BLUR -> GPUImageZoomBlurFilter()
        SWIRL -> GPUImageSwirlFilter()
        BULGE_DISTORTION -> GPUImageBulgeDistortionFilter()
        GLASS_SPHERE -> GPUImageGlassSphereFilter()
        SPHERE_REFRACTION -> GPUImageSphereRefractionFilter()
        CROSSHATCH -> GPUImageCrosshatchFilter()
        CGA_COLORSPACE -> GPUImageCGAColorspaceFilter()
        KUWAHARA -> GPUImageKuwaharaFilter()
        LAPLACIAN -> GPUImageLaplacianFilter()
        DILATION -> GPUImageDilationFilter()
        RGB_DILATION -> GPUImageRGBDilationFilter()
        NON_MAXIMUM_SUPPRESSION -> GPUImageNonMaximumSuppressionFilter()
        WEAK_PIXEL_INCLUSION -> GPUImageWeakPixelInclusionFilter()
        SOBEL_EDGE_DETECTION -> GPUImageSobelEdgeDetectionFilter()
        SOLARIZE -> GPUImageSolarizeFilter()
        LUMINANCE -> GPUImageLuminanceFilter()
        LUMINANCE_THRESHSOLD -> GPUImageLuminanceThresholdFilter()
        COLOR_BALANCE -> GPUImageColorBalanceFilter()
        FALSE_COLOR -> GPUImageFalseColorFilter()
        HALFTONE -> GPUImageHalftoneFilter()
        RGB -> GPUImageRGBFilter()
        TRANSFORM2D -> GPUImageTransformFilter()
        // The group runs contrast, then directional Sobel edges, then grayscale, in list order.
        // adjust is handed the group itself, so none of its inner filters are tuned.
        FILTER_GROUP -> GPUImageFilterGroup(
            listOf(GPUImageContrastFilter(), GPUImageDirectionalSobelEdgeDetectionFilter(), GPUImageGrayscaleFilter())
        )
    }

    /** Sets [filter] (made by [createFilter]) to the strength [percentage] (0 to 100). */
    fun adjust(filter: GPUImageFilter, percentage: Float) {
        // Out-of-range slider values are clamped, so the setters below only see their listed
        // ranges: -20 becomes 0 and 130 becomes 100.
        val p = percentage.coerceIn(0f, 100f)
        // Maps the clamped position linearly from start to end. Brightness at 75 gives -1 + 2 × 75
        // / 100 = 0.5, and white balance at 50 gives 2000 + 6000 × 0.5 = 5000.
        fun range(start: Float, end: Float) = start + (end - start) * p / 100f
        // The first matching is check wins, so a subclass must be tested before its parent to get
        // its own setter. Integer parameters are truncated: posterize at 50 gives 1 + 49 × 0.5 =
        // 25.5, sent as 25 levels.
        when (filter) {
            is GPUImageBrightnessFilter -> filter.setBrightness(range(-1f, 1f))
            is GPUImageContrastFilter -> filter.setContrast(range(0f, 2f))
            is GPUImageSaturationFilter -> filter.setSaturation(range(0f, 2f))
            is GPUImageExposureFilter -> filter.setExposure(range(-10f, 10f))
            is GPUImageGammaFilter -> filter.setGamma(range(0f, 3f))
            is GPUImageHueFilter -> filter.setHue(range(0f, 360f))
            is GPUImageHazeFilter -> filter.setDistance(range(-0.3f, 0.3f))
            is GPUImageHighlightShadowFilter -> filter.setShadows(range(0f, 1f))
            is GPUImageMonochromeFilter -> filter.setIntensity(range(0f, 1f))
            is GPUImageWhiteBalanceFilter -> filter.setTemperature(range(2000f, 8000f))
            is GPUImageSharpenFilter -> filter.setSharpness(range(-4f, 4f))
            is GPUImageVignetteFilter -> filter.setVignetteStart(range(0f, 1f))
            is GPUImageSepiaToneFilter -> filter.setIntensity(range(0f, 2f))
            is GPUImageEmbossFilter -> filter.setIntensity(range(0f, 4f))
            is GPUImagePosterizeFilter -> filter.setColorLevels(range(1f, 50f).toInt())
            is GPUImagePixelationFilter -> filter.setPixel(range(1f, 100f))
            is GPUImageGaussianBlurFilter -> filter.setBlurSize(range(0f, 1f))
            is GPUImageBoxBlurFilter -> filter.setBlurSize(range(0f, 1f))
            is GPUImageBilateralBlurFilter -> filter.setDistanceNormalizationFactor(range(0f, 15f))
            is GPUImageZoomBlurFilter -> filter.setBlurSize(range(0f, 2.5f))
            is GPUImageSwirlFilter -> filter.setAngle(range(0f, 2f))
            is GPUImageBulgeDistortionFilter -> filter.setScale(range(-1f, 1f))
            is GPUImageGlassSphereFilter -> filter.setRadius(range(0f, 1f))
            is GPUImageSphereRefractionFilter -> filter.setRadius(range(0f, 1f))
            is GPUImageCrosshatchFilter -> filter.setCrossHatchSpacing(range(0f, 0.06f))
            is GPUImageSolarizeFilter -> filter.setThreshold(range(0f, 1f))
            is GPUImageLuminanceThresholdFilter -> filter.setThreshold(range(0f, 1f))
            is GPUImageHalftoneFilter -> filter.setFractionalWidthOfAPixel(range(0f, 0.05f))
            is GPUImageRGBFilter -> filter.setRed(range(0f, 1f))
            is GPUImageKuwaharaFilter -> filter.setRadius(range(0f, 10f).toInt())
            is GPUImageTransformFilter -> {
                // setRotateM writes all 16 entries, so a freshly zeroed array needs no identity
                // set first.
                val transform = FloatArray(16)
                // Rotates about the z axis by 360 × p / 100 degrees: p = 25 gives a quarter turn
                // of 90°, and p = 100 a full turn that looks the same as 0.
                android.opengl.Matrix.setRotateM(transform, 0, 360f * p / 100f, 0f, 0f, 1f)
                filter.setTransform3D(transform)
            }
            else -> Unit
        }
    }
}
