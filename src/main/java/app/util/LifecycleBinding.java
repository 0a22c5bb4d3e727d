/*
 * Holds a settings flow, a change callback and a job slot. The constructor attaches a w2_2
 * observer, built with this binding and 4, to the owner's lifecycle. The settings field is typed
 * as a plain Flow, although a StateFlow is passed in. Nothing shown here assigns job, so it starts
 * out null.
 */
package app.util;

import androidx.compose.ui.platform.w2_2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

/**
 * Registers a lifecycle observer when created.
 */
public final class LifecycleBinding {

    public final kotlinx.coroutines.flow.Flow settings;
    public Job job;
    public final Function2 onChange;

    public LifecycleBinding(
            androidx.lifecycle.LifecycleOwner lifecycleOwner,
            kotlinx.coroutines.flow.StateFlow settings,
            Function2 onChange
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.settings = settings;
        this.onChange = onChange;
        lifecycleOwner.getLifecycle().addObserver(
                new w2_2(
                        this,
                        4
                )
        );
    }
}
