package app.compose

import app.intro.IntroNextClick
import app.intro.IntroPage
import app.intro.IntroPages
import app.widget.OptionItem
import p0.h1_2
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.graphics.Color

class PassportPagerLambda(
    val items: Any?,
    val focusState: Any?,
    val onValueChange: Function<*>,
    val selectedValue: Any?,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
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
        scope: LazyItemScope,
        item: Int,
        composer: Composer,
        changed1: Int
    ) {
        var dirty = changed1
        // Without caller bits for scope, the changed state comes from the composer: 4 changed, 2
        // same.
        if ((changed1 and 0xe) == 0) {
            dirty = changed1 or (if ((composer as ComposerImpl).g(scope)) 4 else 2)
        }
        // The item bits work the same way with 32 and 16; 146 means both are unchanged, so a
        // skippable composer skips.
        if (((if ((changed1 and 0x70) == 0) dirty or (if ((composer as ComposerImpl).e(item)) 32 else 16) else dirty) and 0x2db) == 146) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // item indexes into items, which must be a list of Strings.
        val option = (this.items as List<*>)[item] as String
        val obj = composer as ComposerImpl
        obj.startReplaceableGroup(-483455358)
        val modifier = Modifier
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
        obj.startReplaceableGroup(-1323940314)
        val compositeKeyHash = obj.compoundKeyHash
        val localMap = obj.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        val materializer = materializerOf(modifier)
        if (obj.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        obj.startReusableNode()
        if (obj.inserting) {
            obj.createNode(constructor)
        } else {
            obj.useNode()
        }
        Updater<ComposeUiNode>(obj).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(obj).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (obj.inserting || obj.compoundKeyHash != compositeKeyHash) {
            q4.c_2.t(compositeKeyHash, obj, compositeKeyHash, setCompositeKeyHash)
        }
        q4.c_2.v(0, materializer, SkippableUpdater<ComposeUiNode>(obj), obj, 2058660585)
        val itemModifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
        obj.startReplaceableGroup(638732841)
        val focusState = this.focusState as h1_2
        val onSelect = this.onValueChange as Function1<*, *>
        val changed = obj.g(option) or obj.g(focusState) or obj.i(onSelect)
        var remembered = obj.compoundKeyHash
        // Reuse the remembered click action unless one of its inputs changed.
        if (changed || remembered == Composer.Empty) {
            remembered = z.q_2(option, onSelect, focusState, 14)
            obj.g0(remembered)
        }
        val clickAction = remembered as Function0<*>
        obj.endReplaceableGroup()
        OptionItem.render(
            androidx.compose.foundation.a_2.i(itemModifier, clickAction),
            option,
            (this.selectedValue as String?) == option,
            obj,
            0,
            0
        )
        HorizontalDivider(
            color = Color.Black.copy(alpha = 0.08f)
        )
        q4.c_2.A(obj, false, true, false, false)
    }

    /**
     * Pages 0 and 1 show intro pages with a Next action; every other index shows the final screen,
     * calling onValueChange.
     */
    private fun invokeOptionSelector(index: Int, composer: Composer) {
        val obj = composer as ComposerImpl
        when (index) {
            0 -> {
                obj.startReplaceableGroup(1184768634)
                val pagerState = this.focusState as b0.i0_2
                // The boolean says whether this page is the pager's current page.
                com.bumptech.glide.c_2.e(
                    (this.items as IntroPages).pages[0] as IntroPage,
                    pagerState.o() == 0,
                    "Next",
                    true,
                    IntroNextClick(this.selectedValue as CoroutineScope, pagerState, 0),
                    null,
                    obj,
                    0xD80,
                    0x20
                )
                obj.endReplaceableGroup()
            }

            1 -> {
                obj.startReplaceableGroup(1184769105)
                val pagerState = this.focusState as b0.i0_2
                com.bumptech.glide.c_2.e(
                    (this.items as IntroPages).pages[1] as IntroPage,
                    pagerState.o() == 1,
                    "Next",
                    false,
                    IntroNextClick(this.selectedValue as CoroutineScope, pagerState, 1),
                    null,
                    obj,
                    0xD80,
                    0x20
                )
                obj.endReplaceableGroup()
            }

            else -> {
                obj.startReplaceableGroup(1184769580)
                com.bumptech.glide.c_2.i(0, 2, obj, null, this.onValueChange as Function0<*>)
                obj.endReplaceableGroup()
            }
        }
    }

    private fun Any?.asComposer(): Composer {
        return this as Composer
    }

    private fun Any?.asLazyItemScope(): LazyItemScope {
        return this as LazyItemScope
    }
}
