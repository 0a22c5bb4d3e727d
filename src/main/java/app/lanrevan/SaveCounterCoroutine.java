/*
 * Takes a SaveCounter of feature uses already recorded, stores it on the PremiumViewModel, and
 * publishes a CounterState of remaining uses through that view model's billingState. The remaining
 * count for each feature is the daily limit from getDailyLimitConfig minus the matching saved
 * count, or null when the config gives no limit. When IxveLioUtils.blockUntilDone returns true, a
 * CounterState built with no arguments is published instead. The whole calculation sits in a
 * compare-and-set loop, so a concurrent change to billingState makes it recompute from fresh
 * config before trying again.
 */
package app.lanrevan;

import app.util.IxveLioUtils;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import quota.CounterState;
import ixvelio.app.remove.data.SaveCounter;

public final class SaveCounterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object counter;
    public final PremiumViewModel owner;

    public SaveCounterCoroutine(PremiumViewModel premiumViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = premiumViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveCounterCoroutine saveCounterCoroutine = new SaveCounterCoroutine(owner, continuation);
        saveCounterCoroutine.counter = obj;
        return saveCounterCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SaveCounterCoroutine) create((SaveCounter) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SaveCounter saveCounter = (SaveCounter) counter;
        PremiumViewModel premiumViewModel = owner;
        // Assigned before the loop, so the view model holds the new counter even on a pass that
        // publishes the argument-less state.
        premiumViewModel.saveCounter = saveCounter;
        CounterState counterState;
        MutableStateFlow mutableStateFlow;
        Object currentValue;
        // The flow and its current value are reread on each pass; the previous state's contents
        // are never used to compute the new one.
        do {
            mutableStateFlow = premiumViewModel.billingState;
            currentValue = mutableStateFlow.getValue();
            CounterState previousState = (CounterState) currentValue;
            // Checked on every pass of the loop, so a retry can switch between the two kinds of
            // state.
            if (IxveLioUtils.blockUntilDone()) {
                counterState = new CounterState();
            } else {
                // remaining uses per feature: daily limit minus what was already saved
                Number removeObject = premiumViewModel.getDailyLimitConfig().getRemoveObject();
                // Example: a limit of 5 with 2 saved gives 3 left; with 7 saved it gives -2, since
                // nothing clamps at zero.
                Integer removeObjectLeft = removeObject != null ? Integer.valueOf(removeObject.intValue() - saveCounter.getRemoveObject()) : null;
                Number enhanceImage = premiumViewModel.getDailyLimitConfig().getEnhanceImage();
                // A null limit yields null for that feature alone; the other features are still
                // computed.
                Integer enhanceImageLeft = enhanceImage != null ? Integer.valueOf(enhanceImage.intValue() - saveCounter.getEnhanceImage()) : null;
                Number restyle = premiumViewModel.getDailyLimitConfig().getRestyle();
                Integer restyleLeft = restyle != null ? Integer.valueOf(restyle.intValue() - saveCounter.getRestyle()) : null;
                Number anime = premiumViewModel.getDailyLimitConfig().getAnime();
                Integer animeLeft = anime != null ? Integer.valueOf(anime.intValue() - saveCounter.getAnime()) : null;
                Number removeBackground = premiumViewModel.getDailyLimitConfig().getRemoveBackground();
                Integer removeBackgroundLeft = removeBackground != null ? Integer.valueOf(removeBackground.intValue() - saveCounter.getRemoveBackground()) : null;
                Number skyWizard = premiumViewModel.getDailyLimitConfig().getSkyWizard();
                Integer skyWizardLeft = skyWizard != null ? Integer.valueOf(skyWizard.intValue() - saveCounter.getSkyWizard()) : null;
                Number restoration = premiumViewModel.getDailyLimitConfig().getRestoration();
                Integer restorationLeft = restoration != null ? Integer.valueOf(restoration.intValue() - saveCounter.getRestoration()) : null;
                Number norviTra = premiumViewModel.getDailyLimitConfig().getNorviTra();
                Integer norviTraLeft = norviTra != null ? Integer.valueOf(norviTra.intValue() - saveCounter.getNorviTra()) : null;
                Number editor = premiumViewModel.getDailyLimitConfig().getEditor();
                Integer editorLeft = editor != null ? Integer.valueOf(editor.intValue() - saveCounter.getEditor()) : null;
                Number melvoVan = premiumViewModel.getDailyLimitConfig().getMelvoVan();
                Integer melvoVanLeft = null;
                if (melvoVan != null) {
                    Integer melvoVanUsed = saveCounter.getMelvoVan();
                    // The melvoVan count may be null, which counts as 0 used, so a limit of 4 leaves
                    // 4.
                    melvoVanLeft = melvoVan.intValue() - (melvoVanUsed != null ? melvoVanUsed.intValue() : 0);
                }
                // The argument order must match the CounterState constructor; swapping two
                // Integers would still compile but mislabel the counts.
                counterState = new CounterState(removeObjectLeft, enhanceImageLeft, restyleLeft, animeLeft, removeBackgroundLeft, skyWizardLeft, restorationLeft, norviTraLeft, editorLeft, melvoVanLeft);
            }
        } while (!mutableStateFlow.compareAndSet(currentValue, counterState));
        return Unit.INSTANCE;
    }
}
