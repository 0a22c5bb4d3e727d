/*
 * Holds the arguments of one composable call so the composer can re-run it on recomposition. Each
 * secondary constructor fixes kind and stores its arguments into the shared slots in its own
 * order. Invoke casts the slots back and passes them to the matching composable in the order that
 * constructor received them, together with the stored changed and default bits.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.border.Handler2
import app.compose.CountryAwareViewModel
import app.layout.Modifier2
import app.layout.Modifier3
import app.motion.StateBundle
import app.passport.PassportOption
import app.service.PlanEntry
import app.shape.ActionHost
import app.style.Handler
import app.style.StyleSpec
import app.ui.VerticalSpacer
import ixvelio.app.remove.norvitra.data.PassportTemplate

// Re-runs one of several composables with its captured arguments; kind selects which one.
class ComposeCallLambda private constructor(
    val kind: Int,
    val modifier: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val changedBits: Int,
    val defaultBits: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 1 puts handler2 into third and handler into fourth. Invoke passes fourth and then
     * third, so VerticalSpacer receives handler before handler2.
     */
    constructor(
        modifier: Modifier2,
        actionHost: ActionHost,
        styleSpec: StyleSpec,
        handler: Handler,
        handler2: Handler2,
        content: Function3<*, *, *, *>,
        changedBits: Int,
        defaultBits: Int
    ) : this(1, modifier, actionHost, styleSpec, handler2, handler, content, changedBits, defaultBits)

    /**
     * Kind 3 puts template, onSelect, planEntry and option into first through fourth. Invoke reads
     * them as first, fourth, third, second, which restores the order template, option, planEntry,
     * onSelect.
     */
    constructor(
        template: PassportTemplate,
        option: PassportOption,
        planEntry: PlanEntry,
        onSelect: Function1<*, *>,
        modifier: Modifier2,
        items: List<*>,
        changedBits: Int,
        defaultBits: Int
    ) : this(3, modifier, template, onSelect, planEntry, option, items, changedBits, defaultBits)

    /**
     * Kind 0 maps its arguments one to one onto first through fifth, with the modifier in its own
     * slot.
     */
    constructor(
        state: StateBundle,
        modifier: Modifier2,
        transform: Function1<*, *>,
        alignment: Modifier3,
        selector: Function1<*, *>,
        content: Function4<*, *, *, *, *>,
        changedBits: Int,
        defaultBits: Int
    ) : this(0, modifier, state, transform, alignment, selector, content, changedBits, defaultBits)

    /**
     * Kind 2 has no modifier, so onFirst is kept in the modifier slot and cast back to Function0
     * in invoke. onThird and onSecond are swapped into third and fourth and swapped back there.
     */
    constructor(
        viewModel: CountryAwareViewModel,
        onFirst: Function0<*>,
        onSelect: Function1<*, *>,
        onSecond: Function0<*>,
        onThird: Function0<*>,
        onFourth: Function0<*>,
        changedBits: Int,
        defaultBits: Int
    ) : this(2, onFirst, viewModel, onSelect, onThird, onSecond, onFourth, changedBits, defaultBits)

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument from the composer is not used. The flags come from the bits
        // captured at construction with bit 0 set, the force flag in Compose's restart convention,
        // and defaultBits pass through unchanged.
        val c = updateChangedFlags(changedBits or 1)
        when (kind) {
            0 -> kotlin.jvm.internal.l_2.a(
                first as StateBundle,
                modifier as Modifier2,
                second as Function1<*, *>,
                third as Modifier3,
                fourth as Function1<*, *>,
                fifth as Function4<*, *, *, *, *>,
                composer,
                c,
                defaultBits
            )

            1 -> VerticalSpacer(
                modifier as Modifier2,
                first as ActionHost,
                second as StyleSpec,
                fourth as Handler,
                third as Handler2,
                fifth as Function3<*, *, *, *>,
                composer,
                c,
                defaultBits
            )

            2 -> com.android.billingclient.api.b_2.l(
                first as CountryAwareViewModel,
                modifier as Function0<*>,
                second as Function1<*, *>,
                fourth as Function0<*>,
                third as Function0<*>,
                fifth as Function0<*>,
                composer,
                c,
                defaultBits
            )

            else -> com.bumptech.glide.c_2.t(
                first as PassportTemplate,
                fourth as PassportOption,
                third as PlanEntry,
                second as Function1<*, *>,
                modifier as Modifier2,
                fifth as List<*>,
                composer,
                c,
                defaultBits
            )
        }
    }
}
