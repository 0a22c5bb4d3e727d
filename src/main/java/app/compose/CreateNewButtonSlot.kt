package app.compose

import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import ixvelio.app.remove.R
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.graphics.Color
import coil.compose.AsyncImage

/**
 * One Function3 shared by several Compose slots; kind picks which body runs, and the companion
 * holds one instance per kind.
 */
class CreateNewButtonSlot(
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p0 is the scope, p1 the composer and p2 the changed flags; kinds other than CREATE_BUTTON
     * expect a lazy item scope and fail the cast otherwise.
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
     * Any kind not matched here, CREATE_BUTTON included, draws the 4f spacer.
     */
    fun renderItem(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> renderSpacer48(composer, changed)
            SPACER_8 -> renderSpacer8(composer, changed)
            SPACER_16 -> renderSpacer16(composer, changed)
            else -> renderSpacer4(composer, changed)
        }
    }

    private fun renderSpacer48(composer: Composer, changed: Int) {
        // The masked value 16 means no parameter changed; if the composer can skip, skipping keeps
        // the previous output instead of emitting again.
        if ((changed and 0x51) == 16) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // A spacer 48f high, used as the 48 item.
        Spacer(Modifier.height(48.dp))
    }

    private fun renderSpacer8(composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // The same 14 mask is passed as in the 4f and 16f spacers, so only the first of the four
        // values, 8f, applies.
        Spacer(Modifier.padding(start = 8.dp))
    }

    /**
     * Draws a horizontal row of an add icon, an 8f gap and the "create new" label, taking up none
     * of the button scope.
     */
    private fun renderCreateButton(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val alignment = Alignment.CenterVertically
        val impl = composer as ComposerImpl
        // The group keys opened here and below are closed together by the q4.c_2.A call at the
        // end; adding or removing a group means changing both.
        impl.startReplaceableGroup(693286680)
        val modifier = Modifier
        val measurePolicy = rowMeasurePolicy(Arrangement.Start, alignment)
        impl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        val materializer = materializerOf(modifier)
        // The applier must be of type Applier<*>, otherwise this throws before any node is emitted.
        if (impl.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        // A new node is created only while inserting; otherwise the existing node is reused.
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written on insert, or when the stored value differs from the current
        // one.
        if (impl.inserting || impl.compoundKeyHash != compositeKeyHash) {
            q4.c_2.t(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        q4.c_2.v(0, materializer, SkippableUpdater<ComposeUiNode>(impl), impl, 2058660585)
        // The empty string is passed in the description slot for the icon.
        AsyncImage(
            R.drawable.ic_add_circle_white_20dp,
            "",
            modifier.size(24.dp)
        )
        Spacer(modifier.width(8.dp))
        Text(
            stringResource(R.string.create_new_one),
            null,
            Color.White,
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
            MaterialTheme.typography.button,
            impl,
            0x180,
            0,
            0xFFFA
        )
        // Closes the groups opened above, in reverse order.
        q4.c_2.A(impl, false, true, false, false)
    }

    private fun renderSpacer16(composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        Spacer(Modifier.padding(start = 16.dp))
    }

    private fun renderSpacer4(composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        Spacer(Modifier.padding(start = 4.dp))
    }

    private fun Any?.asComposer(): Composer = this as Composer

    private fun Any?.asLazyItemScope(): LazyItemScope =
        this as LazyItemScope

    private fun Any?.asButtonScope(): RowScope = this as RowScope

    /**
     * The numeric values must match the branches in invoke and renderItem.
     */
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
