package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import effects.AdjustSettings;
import effects.BlacksSettings;
import effects.BlurSettings;
import effects.BrightnessSettings;
import effects.ClaritySettings;
import effects.ColorBalanceSettings;
import effects.ContrastSettings;
import effects.CurveSettings;
import effects.DehazeSettings;
import effects.DepthSettings;
import effects.ExposureSettings;
import effects.FadeSettings;
import effects.GlowSettings;
import effects.GrainSettings;
import effects.HighlightSettings;
import effects.HueSettings;
import effects.LevelsSettings;
import effects.OpacitySettings;
import effects.OutlineSettings;
import effects.RadiusSettings;
import effects.SaturationSettings;
import effects.SepiaSettings;
import effects.ShadowSettings;
import effects.ShadowTintSettings;
import effects.SharpnessSettings;
import effects.SoftenSettings;
import effects.SplitAngleSettings;
import effects.SplitToningSettings;
import effects.StrengthSettings;
import effects.TemperatureSettings;
import effects.TextureSettings;
import effects.TintAmountSettings;
import effects.VibranceSettings;
import effects.VignetteSettings;
import effects.WhitesSettings;

/**
 * Base for anything that drives an adjustment filter; picks the effect that turns slider progress
 * into filter values.
 */
public abstract class AdjustmentHandler {

    /**
     * Null when the settings object matches none of the listed types, so callers must check before
     * use.
     */
    public final AdjustmentEffect handler;

    public AdjustmentHandler(AdjustSettings adjustFilter) {
        // Vignette, Grain, Texture and Depth get a SecondaryAdjustmentEffect, Strength gets its
        // own StrengthAdjustment, and every other listed type gets a PrimaryAdjustmentEffect. The
        // instanceof checks run in order and the first match wins, so if one settings class
        // extends another, the earlier entry decides the effect. A null argument fails every check
        // and yields a null handler. A new settings type must be added to this chain, or its
        // slider silently changes nothing.
        this.handler = adjustFilter instanceof ExposureSettings
                ? new PrimaryAdjustmentEffect((ExposureSettings) adjustFilter)
                : (adjustFilter instanceof BrightnessSettings
                ? new PrimaryAdjustmentEffect((BrightnessSettings) adjustFilter)
                : (adjustFilter instanceof ContrastSettings
                ? new PrimaryAdjustmentEffect((ContrastSettings) adjustFilter)
                : (adjustFilter instanceof SaturationSettings
                ? new PrimaryAdjustmentEffect((SaturationSettings) adjustFilter)
                : (adjustFilter instanceof VibranceSettings
                ? new PrimaryAdjustmentEffect((VibranceSettings) adjustFilter)
                : (adjustFilter instanceof HueSettings
                ? new PrimaryAdjustmentEffect((HueSettings) adjustFilter)
                : (adjustFilter instanceof VignetteSettings
                ? new SecondaryAdjustmentEffect((VignetteSettings) adjustFilter)
                : (adjustFilter instanceof SharpnessSettings
                ? new PrimaryAdjustmentEffect((SharpnessSettings) adjustFilter)
                : (adjustFilter instanceof GrainSettings
                ? new SecondaryAdjustmentEffect((GrainSettings) adjustFilter)
                : (adjustFilter instanceof BlurSettings
                ? new PrimaryAdjustmentEffect((BlurSettings) adjustFilter)
                : (adjustFilter instanceof ShadowSettings
                ? new PrimaryAdjustmentEffect((ShadowSettings) adjustFilter)
                : (adjustFilter instanceof HighlightSettings
                ? new PrimaryAdjustmentEffect((HighlightSettings) adjustFilter)
                : (adjustFilter instanceof WhitesSettings
                ? new PrimaryAdjustmentEffect((WhitesSettings) adjustFilter)
                : (adjustFilter instanceof BlacksSettings
                ? new PrimaryAdjustmentEffect((BlacksSettings) adjustFilter)
                : (adjustFilter instanceof ClaritySettings
                ? new PrimaryAdjustmentEffect((ClaritySettings) adjustFilter)
                : (adjustFilter instanceof DehazeSettings
                ? new PrimaryAdjustmentEffect((DehazeSettings) adjustFilter)
                : (adjustFilter instanceof FadeSettings
                ? new PrimaryAdjustmentEffect((FadeSettings) adjustFilter)
                : (adjustFilter instanceof SplitToningSettings
                ? new PrimaryAdjustmentEffect((SplitToningSettings) adjustFilter)
                : (adjustFilter instanceof TextureSettings
                ? new SecondaryAdjustmentEffect((TextureSettings) adjustFilter)
                : (adjustFilter instanceof StrengthSettings
                ? new StrengthAdjustment((StrengthSettings) adjustFilter)
                : (adjustFilter instanceof TemperatureSettings
                ? new PrimaryAdjustmentEffect((TemperatureSettings) adjustFilter)
                : (adjustFilter instanceof TintAmountSettings
                ? new PrimaryAdjustmentEffect((TintAmountSettings) adjustFilter)
                : (adjustFilter instanceof SoftenSettings
                ? new PrimaryAdjustmentEffect((SoftenSettings) adjustFilter)
                : (adjustFilter instanceof SepiaSettings
                ? new PrimaryAdjustmentEffect((SepiaSettings) adjustFilter)
                : (adjustFilter instanceof ColorBalanceSettings
                ? new PrimaryAdjustmentEffect((ColorBalanceSettings) adjustFilter)
                : (adjustFilter instanceof SplitAngleSettings
                ? new PrimaryAdjustmentEffect((SplitAngleSettings) adjustFilter)
                : (adjustFilter instanceof CurveSettings
                ? new PrimaryAdjustmentEffect((CurveSettings) adjustFilter)
                : (adjustFilter instanceof LevelsSettings
                ? new PrimaryAdjustmentEffect((LevelsSettings) adjustFilter)
                : (adjustFilter instanceof OpacitySettings
                ? new PrimaryAdjustmentEffect((OpacitySettings) adjustFilter)
                : (adjustFilter instanceof ShadowTintSettings
                ? new PrimaryAdjustmentEffect((ShadowTintSettings) adjustFilter)
                : (adjustFilter instanceof OutlineSettings
                ? new PrimaryAdjustmentEffect((OutlineSettings) adjustFilter)
                : (adjustFilter instanceof GlowSettings
                ? new PrimaryAdjustmentEffect((GlowSettings) adjustFilter)
                : (adjustFilter instanceof RadiusSettings
                ? new PrimaryAdjustmentEffect((RadiusSettings) adjustFilter)
                : (adjustFilter instanceof DepthSettings
                ? new SecondaryAdjustmentEffect((DepthSettings) adjustFilter)
                : null)))))))))))))))))))))))))))))))));
    }

}
