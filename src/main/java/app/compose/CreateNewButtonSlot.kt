/*
 * Renders one piece of a list or button layout, chosen by the kind code fixed at construction.
 * invoke casts its three raw arguments to a scope, a composer and an int of change flags. It then
 * sends kind 2 to the create-button row and every other kind to renderItem, which draws one
 * spacer. The create-button path opens a layout node, emits an icon, a gap and a text label in
 * that order, and then closes the node. The companion exposes one shared instance per kind.
 */
package app.compose

import i0.g4_2
import i0.h4_2
import i0.i4_2
import p0.k2_2
import p0.n_2
import p0.r_2
import ixvelio.app.remove.R
import y.e1_2
import y.f1_2

class CreateNewButtonSlot(
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * A p0, p1 or p2 of the wrong type fails its cast before anything is rendered.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (kind) {
            0 -> renderItem(
                p0.asLazyItemScope(),
                p1.asComposer(),
                (p2 as Number).toInt()
            )

            SPACER_8 -> renderItem(
                p0.asLazyItemScope(),
                p1.asComposer(),
                (p2 as Number).toInt()
            )

            CREATE_BUTTON -> renderCreateButton(
                p0.asButtonScope(),
                p1.asComposer(),
                (p2 as Number).toInt()
            )

            SPACER_16 -> renderItem(
                p0.asLazyItemScope(),
                p1.asComposer(),
                (p2 as Number).toInt()
            )

            else -> renderItem(p0.asLazyItemScope(), p1.asComposer(), (p2 as Number).toInt())
        }
    }

    /**
     * Maps kind to a spacer: 0 to the 48f one, 1 to 8f and 3 to 16f, with 2, 4 or any other code
     * going to 4f. So spacer16Item, whose kind is 3, reaches renderSpacer16.
     */
    fun renderItem(scope: androidx.compose.foundation.lazy.a_2, composer: n_2, changed: Int) {
        when (kind) {
            0 -> renderSpacer48(composer, changed)
            SPACER_8 -> renderSpacer8(composer, changed)
            SPACER_16 -> renderSpacer16(composer, changed)
            else -> renderSpacer4(composer, changed)
        }
    }

    private fun renderSpacer48(composer: n_2, changed: Int) {
        // Shared guard: the changed flags are masked with 0x51, and only an exact 16 leads to
        // impl.B(). If that returns true, impl.P() runs and nothing is emitted. For changed = 16
        // the mask gives 16 and the check runs; for changed = 17 it gives 17 and the spacer is
        // drawn.
        if ((changed and 0x51) == 16) {
            val impl = composer as r_2
            if (impl.B()) {
                impl.P()
                return
            }
        }
        androidx.compose.foundation.layout.a_2.c(
            androidx.compose.foundation.layout.d_2.c(b1.m_2.b, 48f),
            composer
        )
    }

    private fun renderSpacer8(composer: n_2, changed: Int) {
        if ((changed and 0x51) == 16) {
            val impl = composer as r_2
            if (impl.B()) {
                impl.P()
                return
            }
        }
        androidx.compose.foundation.layout.a_2.c(
            androidx.compose.foundation.layout.a_2.t(b1.m_2.b, 8f, 0.0f, 0.0f, 0.0f, 14),
            composer
        )
    }

    /**
     * Uses the same early-return guard as the spacers before laying out a node with alignment
     * b1.a_2.k.
     */
    private fun renderCreateButton(scope: f1_2, composer: n_2, changed: Int) {
        if ((changed and 0x51) == 16) {
            val impl = composer as r_2
            if (impl.B()) {
                impl.P()
                return
            }
        }
        val alignment = b1.a_2.k
        val impl = composer as r_2
        impl.U(693286680)
        val modifier = b1.m_2.b
        val measurePolicy = e1_2.a(y.i_2.a, alignment, impl)
        impl.U(-1323940314)
        val compositeKeyHash = impl.P
        val localMap = impl.p()
        val constructor = w1.k_2.b
        val materializer = androidx.compose.ui.layout.a_2.i(modifier)
        // The composer's a field must be a p0.e_2; otherwise l_2.o() is called and a
        // NullPointerException is thrown.
        if (impl.a !is p0.e_2) {
            kotlin.jvm.internal.l_2.o()
            throw NullPointerException()
        }
        impl.X()
        if (impl.O) {
            impl.o(constructor)
        } else {
            impl.j0()
        }
        dh.m_2.R(impl, measurePolicy, w1.k_2.f)
        dh.m_2.R(impl, localMap, w1.k_2.e)
        val setCompositeKeyHash = w1.k_2.i
        // The composite key hash is written when impl.O is true, or when impl.K() no longer
        // matches the hash read at the start.
        if (impl.O || impl.K() != compositeKeyHash) {
            q4.c_2.t(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        q4.c_2.v(0, materializer, k2_2(impl), impl, 2058660585)
        // Icon with an empty content description and a modifier built with 24f. The next call adds
        // an 8f gap before the label.
        e3.b_2.a(
            R.drawable.ic_add_circle_white_20dp,
            "",
            androidx.compose.foundation.layout.d_2.g(modifier, 24f),
            null,
            impl,
            438,
            1016
        )
        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.j(modifier, 8f), impl)
        // Label text is resolved from R.string.create_new_one. The k field of the h4_2 returned by
        // impl.m(i4_2.b) is passed near the end.
        g4_2.b(
            dh.m_2.T(R.string.create_new_one, impl),
            null,
            h1.s_2.d,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (impl.m(i4_2.b) as h4_2).k,
            impl,
            0x180,
            0,
            0xFFFA
        )
        // Runs last, after the icon, gap and label have been emitted into the node.
        q4.c_2.A(impl, false, true, false, false)
    }

    private fun renderSpacer16(composer: n_2, changed: Int) {
        if ((changed and 0x51) == 16) {
            val impl = composer as r_2
            if (impl.B()) {
                impl.P()
                return
            }
        }
        androidx.compose.foundation.layout.a_2.c(
            androidx.compose.foundation.layout.a_2.t(b1.m_2.b, 16f, 0.0f, 0.0f, 0.0f, 14),
            composer
        )
    }

    private fun renderSpacer4(composer: n_2, changed: Int) {
        if ((changed and 0x51) == 16) {
            val impl = composer as r_2
            if (impl.B()) {
                impl.P()
                return
            }
        }
        androidx.compose.foundation.layout.a_2.c(
            androidx.compose.foundation.layout.a_2.t(b1.m_2.b, 4f, 0.0f, 0.0f, 0.0f, 14),
            composer
        )
    }

    private fun Any?.asComposer(): n_2 = this as n_2

    private fun Any?.asLazyItemScope(): androidx.compose.foundation.lazy.a_2 =
        this as androidx.compose.foundation.lazy.a_2

    private fun Any?.asButtonScope(): f1_2 = this as f1_2

    companion object {
        const val SPACER_4 = 4
        const val SPACER_16 = 3
        const val CREATE_BUTTON = 2
        const val SPACER_8 = 1
        const val SPACER_48 = 0

        @JvmField
        val spacer48Item = CreateNewButtonSlot(SPACER_48)

        @JvmField
        val spacer8Item = CreateNewButtonSlot(SPACER_8)

        @JvmField
        val createButton = CreateNewButtonSlot(CREATE_BUTTON)

        @JvmField
        val spacer16Item = CreateNewButtonSlot(SPACER_16)

        @JvmField
        val spacer4Item = CreateNewButtonSlot(SPACER_4)
    }
}
