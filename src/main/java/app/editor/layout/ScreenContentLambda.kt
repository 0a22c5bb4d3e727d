/*
 * Each instance stores one call's arguments and a switchId. invoke casts template and lambda back
 * to the types that this switchId's target takes, and passes the stored Modifier, enabled flag and
 * extraFlags through unchanged. The three constructors differ only in argument order, and the
 * third always sets switchId 4. The changed argument of invoke is not used; the flags come from
 * changedBits.
 */
package app.editor.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import option.OptionItem
import passport.PassportTemplateCard
import ixvelio.app.remove.norvitra.data.PassportTemplate
import style.ToggleStyle
import ui.OptionCard
import ui.ToggleCard

// Calls one of several composables again with its captured arguments.
internal class ScreenContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Chooses the target in invoke; any value outside 0 to 4 takes the last branch.
     */
    private val switchId: Int
    private val modifier: Modifier
    /**
     * Held as Any because its type depends on switchId: an Alignment, a PassportTemplate, an
     * OptionItem, a Function0 or a String.
     */
    private val template: Any
    private val enabled: Boolean
    /**
     * Also untyped; each branch casts it to a Function3, Function1, Function0 or ToggleStyle.
     */
    private val lambda: Any
    /**
     * The changed flags captured from the original call; each branch sets their lowest bit before
     * passing them on.
     */
    private val changedBits: Int
    private val extraFlags: Int

    /**
     * Modifier comes first, which matches the argument order of the calls for switches 0 and 1.
     */
    constructor(
        modifier: Modifier,
        template: Any,
        enabled: Boolean,
        lambda: Function<*>,
        changedBits: Int,
        extraFlags: Int,
        switchId: Int,
    ) {
        this.switchId = switchId
        this.modifier = modifier
        this.template = template
        this.enabled = enabled
        this.lambda = lambda
        this.changedBits = changedBits
        this.extraFlags = extraFlags
    }

    /**
     * Modifier comes after lambda, which matches the order of the calls for switches 2 and 3 and
     * the last branch.
     */
    constructor(
        template: Any,
        enabled: Boolean,
        lambda: Function<*>,
        modifier: Modifier,
        changedBits: Int,
        extraFlags: Int,
        switchId: Int,
    ) {
        this.switchId = switchId
        this.template = template
        this.enabled = enabled
        this.lambda = lambda
        this.modifier = modifier
        this.changedBits = changedBits
        this.extraFlags = extraFlags
    }

    /**
     * Here template holds the Function0 and lambda holds the ToggleStyle, matching the casts in
     * branch 4.
     */
    constructor(
        enabled: Boolean,
        template: Function0<*>,
        lambda: ToggleStyle,
        modifier: Modifier,
        changedBits: Int,
        extraFlags: Int,
    ) {
        this.switchId = 4
        this.enabled = enabled
        this.template = template
        this.lambda = lambda
        this.modifier = modifier
        this.changedBits = changedBits
        this.extraFlags = extraFlags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (this.switchId) {
            // changedBits or 1 sets the lowest bit, which in Compose marks the call as forced, so
            // the target runs rather than skips.
            0 -> androidx.compose.foundation.layout.a_2.a(this.modifier, this.template as Alignment, this.enabled, this.lambda as Function3<*, *, *, *>, composer, updateChangedFlags(this.changedBits or 1), this.extraFlags)
            1 -> PassportTemplateCard(this.modifier, this.template as PassportTemplate, this.enabled, this.lambda as Function1<*, *>, composer, updateChangedFlags(this.changedBits or 1), this.extraFlags)
            2 -> com.bumptech.glide.c_2.s(this.template as PassportTemplate, this.enabled, this.lambda as Function0<*>, this.modifier, composer, updateChangedFlags(this.changedBits or 1), this.extraFlags)
            3 -> OptionCard(this.template as OptionItem, this.enabled, this.lambda as Function1<*, *>, this.modifier, composer, updateChangedFlags(this.changedBits or 1), this.extraFlags)
            4 -> ToggleCard(this.enabled, this.template as Function0<*>, this.lambda as ToggleStyle, this.modifier, composer, updateChangedFlags(this.changedBits or 1), this.extraFlags)
            else -> {
                com.facebook.appevents.j_2.e(this.template as String, this.enabled, this.lambda as Function1<*, *>, this.modifier, composer, updateChangedFlags(this.changedBits or 1), this.extraFlags)
            }
        }
    }
}
