package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

import model.GraphicCategory;
import model.GraphicItem;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Coroutine body that maps an item position to its category and selects that category in the
 * category list.
 */
public final class ScrollToSelectedCategory extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int position;
    public final BaseGraphicFragment controller;

    public ScrollToSelectedCategory(int position, BaseGraphicFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.position = position;
        this.controller = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrollToSelectedCategory(this.position, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToSelectedCategory) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        int i = this.position;
        // Positions from the find*CompletelyVisible calls are -1 when no item is fully visible;
        // those, and positions past the item list, do nothing.
        if (i >= 0) {
            BaseGraphicFragment fragment = this.controller;
            if (i < fragment.getItemController().getItems().size()) {
                Iterator it = fragment.getCategoryController().getItems().iterator();
                // Linear search for the first category whose id equals the item's category; stays
                // -1 when none matches.
                int categoryIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        categoryIndex = -1;
                        break;
                    } else if (Intrinsics.areEqual(((GraphicCategory) it.next()).getId(), ((GraphicItem) fragment.getItemController().getItems().get(i)).getCategory())) {
                        break;
                    } else {
                        categoryIndex++;
                    }
                }
                Number boxedIndex = Integer.valueOf(categoryIndex);
                // A negative index becomes null, so an item with an unknown category changes
                // nothing.
                Number value = boxedIndex.intValue() >= 0 ? boxedIndex : null;
                if (value != null) {
                    int intValue = value.intValue();
                    GraphicCategory category = (GraphicCategory) fragment.getCategoryController().getItems().get(intValue);
                    // Skips the scroll when the category is already selected, so the strip does
                    // not jump on every settled scroll.
                    if (!Intrinsics.areEqual(fragment.getCategoryController().getSelectedItem(), category)) {
                        fragment.getCategoryController().setSelectedItem(category);
                        fragment.getCategoryRecycler().scrollToPosition(intValue);
                    }
                }
                return unit;
            }
        }
        return unit;
    }
}
