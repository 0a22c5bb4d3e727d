/*
 * Draws either one selectable option row in a lazy list or one page of an intro flow, depending on
 * kind. The untyped constructor fields are reinterpreted per kind. For options, items is a list of
 * strings, focusState an h1_2, onValueChange a one-argument callback and selectedValue the current
 * choice. For pages, items is IntroPages, focusState the pager state, selectedValue an ln.d0_2 and
 * onValueChange a zero-argument callback. Each field is cast where it is used, so a mismatched
 * kind fails with ClassCastException.
 */
package app.compose

import app.intro.IntroNextClick
import app.intro.IntroPage
import app.intro.IntroPages
import app.widget.OptionItem
import p0.h1_2
import p0.k2_2
import p0.n_2
import p0.r_2

class PassportPagerLambda(
    val items: Any?,
    val focusState: Any?,
    val onValueChange: Function<*>,
    val selectedValue: Any?,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * In the page branch, p0 and p3 are ignored and p1 is the page index.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> invokeOptionItem(
                p0.asLazyItemScope(),
                (p1 as Number).toInt(),
                p2.asComposer(),
                (p3 as Number).toInt()
            )

            else -> invokeOptionSelector(
                (p1 as Number).toInt(),
                p2.asComposer()
            )
        }
    }

    private fun invokeOptionItem(
        scope: androidx.compose.foundation.lazy.a_2,
        item: Int,
        composer: n_2,
        changed1: Int
    ) {
        // Builds the dirty flags. If bits 0xe of changed1 are clear, 4 or 2 is added depending on
        // composer.g(scope). The next check adds 32 or 16 from composer.e(item) when bits 0x70 are
        // clear.
        var dirty = changed1
        if ((changed1 and 0xe) == 0) {
            dirty = changed1 or (if ((composer as r_2).g(scope)) 4 else 2)
        }
        // Only a masked value of exactly 146 reaches impl.B(). With changed1 = 128 and both checks
        // false, dirty is 128 | 2 | 16 = 146, so impl.P() may end the call early.
        if (((if ((changed1 and 0x70) == 0) dirty or (if ((composer as r_2).e(item)) 32 else 16) else dirty) and 0x2db) == 146) {
            val impl = composer as r_2
            if (impl.B()) {
                impl.P()
                return
            }
        }
        // items must be a List whose entry at item is a String. That option, compared with
        // selectedValue, decides the selected flag passed to OptionItem.render.
        val option = (this.items as List<*>)[item] as String
        val obj = composer as r_2
        obj.U(-483455358)
        val modifier = b1.m_2.b
        val measurePolicy = y.u_2.a(y.i_2.c, b1.a_2.m, obj)
        obj.U(-1323940314)
        val compositeKeyHash = obj.P
        val localMap = obj.p()
        val constructor = w1.k_2.b
        val materializer = androidx.compose.ui.layout.a_2.i(modifier)
        // obj.a must be a p0.e_2, or a NullPointerException is thrown before any node is set up.
        if (obj.a !is p0.e_2) {
            kotlin.jvm.internal.l_2.o()
            throw NullPointerException()
        }
        obj.X()
        if (obj.O) {
            obj.o(constructor)
        } else {
            obj.j0()
        }
        dh.m_2.R(obj, measurePolicy, w1.k_2.f)
        dh.m_2.R(obj, localMap, w1.k_2.e)
        val setCompositeKeyHash = w1.k_2.i
        if (obj.O || obj.K() != compositeKeyHash) {
            q4.c_2.t(compositeKeyHash, obj, compositeKeyHash, setCompositeKeyHash)
        }
        q4.c_2.v(0, materializer, k2_2(obj), obj, 2058660585)
        val itemModifier = androidx.compose.foundation.layout.a_2.r(
            androidx.compose.foundation.layout.d_2.a,
            0.0f,
            4f,
            1
        )
        obj.U(638732841)
        val focusState = this.focusState as h1_2
        val onSelect = this.onValueChange as Function1<*, *>
        // All three checks run every time because or does not short-circuit. The click action from
        // z.q_2 captures option, onSelect and focusState.
        val changed = obj.g(option) or obj.g(focusState) or obj.i(onSelect)
        var remembered = obj.K()
        // Reuse the remembered click action unless one of its inputs changed.
        if (changed || remembered == p0.m_2.a) {
            remembered = z.q_2(option, onSelect, focusState, 14)
            obj.g0(remembered)
        }
        val clickAction = remembered as Function0<*>
        obj.t(false)
        OptionItem.render(
            androidx.compose.foundation.a_2.i(itemModifier, clickAction),
            option,
            (this.selectedValue as String?) == option,
            obj,
            0,
            0
        )
        wd.b_2.b(
            null,
            0.0f,
            h1.s_2.b(h1.s_2.b, 0.08f),
            obj,
            0x180,
            3
        )
        q4.c_2.A(obj, false, true, false, false)
    }

    /**
     * Pages 0 and 1 each pass their IntroPage, whether pagerState.o() equals that page, the label
     * "Next", a flag that is true for page 0 and false for page 1, and an IntroNextClick bound to
     * the same index. Any other index calls c_2.i with onValueChange as a zero-argument callback.
     */
    private fun invokeOptionSelector(index: Int, composer: n_2) {
        val obj = composer as r_2
        when (index) {
            0 -> {
                obj.U(1184768634)
                val pagerState = this.focusState as b0.i0_2
                com.bumptech.glide.c_2.e(
                    (this.items as IntroPages).pages[0] as IntroPage,
                    pagerState.o() == 0,
                    "Next",
                    true,
                    IntroNextClick(this.selectedValue as ln.d0_2, pagerState, 0),
                    null,
                    obj,
                    0xD80,
                    0x20
                )
                obj.t(false)
            }

            1 -> {
                obj.U(1184769105)
                val pagerState = this.focusState as b0.i0_2
                com.bumptech.glide.c_2.e(
                    (this.items as IntroPages).pages[1] as IntroPage,
                    pagerState.o() == 1,
                    "Next",
                    false,
                    IntroNextClick(this.selectedValue as ln.d0_2, pagerState, 1),
                    null,
                    obj,
                    0xD80,
                    0x20
                )
                obj.t(false)
            }

            else -> {
                obj.U(1184769580)
                com.bumptech.glide.c_2.i(0, 2, obj, null, this.onValueChange as Function0<*>)
                obj.t(false)
            }
        }
    }

    private fun Any?.asComposer(): n_2 {
        return this as n_2
    }

    private fun Any?.asLazyItemScope(): androidx.compose.foundation.lazy.a_2 {
        return this as androidx.compose.foundation.lazy.a_2
    }
}
