/*
 * Per-emission handler that pushes the effects of a selected category into the fragment's
 * EffectsEpoxyController, or an empty list when the category is null.
 */
package ixvelio.app.remove.screen.anime.effects;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.collections.EmptyList;

import java.util.List;

public final class EffectsStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object selectedCategory;
    public final EffectCategoryFragment fragment;

    public EffectsStateCollector(EffectCategoryFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        EffectsStateCollector effectsStateCollector = new EffectsStateCollector(this.fragment, completion);
        // The emitted category arrives in create. It is kept in a field because invokeSuspend only
        // receives the Unit result.
        effectsStateCollector.selectedCategory = value;
        return effectsStateCollector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a new instance for the given category and runs it at once; nothing here
        // suspends.
        EffectsStateCollector collector = (EffectsStateCollector) create((EffectCategory) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EffectCategory category = (EffectCategory) this.selectedCategory;
        int index = EffectCategoryFragment.sharedIndex;
        // The controller is fetched from the fragment's delegate on each emission.
        EffectsEpoxyController controller = (EffectsEpoxyController) this.fragment.controllerDelegate.getValue();
        List effects;
        // A null category and a category with null effects both end as EmptyList, so the
        // controller never receives null.
        if (category != null) {
            effects = category.effects;
        } else {
            effects = null;
        }
        controller.setEffects(effects == null ? EmptyList.INSTANCE : effects);
        return Unit.INSTANCE;
    }
}
