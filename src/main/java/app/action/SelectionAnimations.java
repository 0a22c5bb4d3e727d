/*
 * Picks the animation for a selection indicator from the interaction being entered or left, then
 * animates or snaps an Animatable to a Dp target. Three specs are shared. dampingRatio is 120 ms
 * with the standard easing. bouncySpec (150 ms) and bouncyFastSpec (120 ms) both use the same
 * SpringSpecInt2(0.6F) object. When no spec applies, the value jumps to the target with snapTo and
 * no animation.
 */
package app.action;

import animation.Animatable;
import animation.SpringSpecInt2;
import animation.TweenSpec;

public abstract class SelectionAnimations {
    public static final TweenSpec bouncyFastSpec;
    public static final TweenSpec bouncySpec;
    public static final TweenSpec dampingRatio;

    static {
        SpringSpecInt2 springSpec = new SpringSpecInt2(0.6F);
        dampingRatio = new TweenSpec(120, animation.Easings.standard, 2);
        bouncySpec = new TweenSpec(150, springSpec, 2);
        bouncyFastSpec = new TweenSpec(120, springSpec, 2);
    }

    /**
     * A non-null toInteraction decides the spec: press, drag, hover or focus picks dampingRatio,
     * and any other type leaves spec null, so the value snaps. If toInteraction is null,
     * fromInteraction decides instead: press, drag or focus picks bouncySpec, and hover picks
     * bouncyFastSpec. For example, leaving a hover with no new interaction animates over 120 ms.
     * If both interactions are null, the value snaps.
     */
    public static final Object animateSelection(Animatable animatable, float f, interaction.Interaction fromInteraction,
            interaction.Interaction toInteraction, continuations.Continuation continuation) {
        TweenSpec spec = null;
        if (toInteraction != null) {
            if (toInteraction instanceof interaction.PressInteraction || toInteraction instanceof interaction.DragInteraction
                    || toInteraction instanceof interaction.HoverInteraction || toInteraction instanceof interaction.FocusInteraction) {
                spec = dampingRatio;
            }
        } else if (fromInteraction != null) {
            if (fromInteraction instanceof interaction.PressInteraction || fromInteraction instanceof interaction.DragInteraction) {
                spec = bouncySpec;
            } else if (fromInteraction instanceof interaction.HoverInteraction) {
                spec = bouncyFastSpec;
            } else if (fromInteraction instanceof interaction.FocusInteraction) {
                spec = bouncySpec;
            }
        }
        runtime.Unit unit = runtime.Unit.INSTANCE;
        if (spec != null) {
            Object animated = Animatable.animateTo(animatable, new units.Dp(f), spec, continuation);
            // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends too. Any other
            // result is replaced by Unit.
            return animated == suspension.CoroutineSingletons.COROUTINE_SUSPENDED ? animated : unit;
        }
        Object snapped = animatable.snapTo(new units.Dp(f), continuation);
        return snapped == suspension.CoroutineSingletons.COROUTINE_SUSPENDED ? snapped : unit;
    }
}
