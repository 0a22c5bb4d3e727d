/*
 * Captures the arguments of one of two rendering calls so they can be replayed later as a
 * (ComposerView, Int) function. Each constructor stores its inputs in shared untyped fields and
 * sets mode: 0 for the Transition-based call and 1 for the ScreenModel-based call. When invoked,
 * render casts the fields back to the types that constructor received. It then forwards them, with
 * the composer passed in, to Visibility.render or Screens.render.
 */
package app.callbacks

import com.facebook.appevents.Screens
import runtime.ChangedFlags
import runtime.ComposerView
import screens.ScreenModel
import support.Checks
import transition.Transition
import ui.Modifier
import visibility.Visibility

class ContentRenderer : (ComposerView, Int) -> Unit {

    /**
     * Fields are shared between the two modes, so a field's real type depends on mode; for
     * example, state holds an EnterAnimation in mode 0 but a () -> Any? in mode 1.
     */
    val body: Any?
    val mode: Int
    val content: (Any?) -> Any?
    val modifier: Modifier?
    val state: Any?
    val arg1: Any?
    val arg2: (ComposerView, Int) -> Unit
    val arg3: Any?
    val block: Function<*>?
    val changedFlags: Int
    val defaultFlags: Int

    constructor(
        s1_: Transition,
        k_: (Any?) -> Any?,
        p_: Modifier?,
        t0_: EnterAnimation,
        u0_: ExitAnimation,
        n_: (ComposerView, Int) -> Unit,
        o_: ((Any?, Any?, Any?) -> Any?)?,
        i1: Int,
        i2: Int,
    ) {

        mode = 0


        body = s1_
        content = k_
        modifier = p_
        state = t0_
        arg1 = u0_
        arg2 = n_
        arg3 = null


        block = o_
        changedFlags = i1
        defaultFlags = i2
    }

    constructor(
        s_: ScreenModel,
        n_: (ComposerView, Int) -> Unit,
        a_: () -> Any?,
        a_1: () -> Any?,
        a_3: () -> Any?,
        k_: (Any?) -> Any?,
        k_1: (Any?) -> Any?,
        p_: Modifier?,
        i1: Int,
        i2: Int,
    ) {

        mode = 1


        body = s_
        arg2 = n_
        state = a_
        arg1 = a_1
        arg3 = a_3
        content = k_
        block = k_1
        modifier = p_


        changedFlags = i1
        defaultFlags = i2
    }

    /**
     * The Int argument i is not used; the flags forwarded come from changedFlags captured at
     * construction.
     */
    fun render(n_: ComposerView, i: Int) {
        // changedFlags is OR-ed with 1 before ChangedFlags.update, so the lowest bit is always set
        // in what is passed on; for example, a stored 4 becomes update(5).
        val d = changedFlags

        // Any mode other than 0 takes the ScreenModel path; the constructors only ever set 0 or 1.
        when (mode) {
            0 -> {
                val s1_ = body as Transition
                val t0_ = state as EnterAnimation
                val u0_ = arg1 as ExitAnimation
                Checks.verify(arg3)
                Visibility.render(
                        s1_,
                        content,
                        modifier,
                        t0_,
                        u0_,
                        arg2,
                        block as ((Any?, Any?, Any?) -> Any?)?,
                        n_,
                        ChangedFlags.update(d or 1),
                        defaultFlags
                )
            }
            else ->
                    Screens.render(
                            body as ScreenModel,
                            arg2,
                            state as () -> Any?,
                            arg1 as () -> Any?,
                            arg3 as () -> Any?,
                            content,
                            block as (Any?) -> Any?,
                            modifier,
                            n_,
                            ChangedFlags.update(d or 1),
                            defaultFlags
                    )
        }
    }

    /**
     * Lets the object be used wherever a (ComposerView, Int) -> Unit is expected, going straight
     * to render.
     */
    override fun invoke(o: ComposerView, o1: Int) = render(o, o1)
}
