package app.util;

import androidx.compose.ui.platform.w2_2;

import app.handler.ChangeHandler;

import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

/**
 * Registers a lifecycle observer when created.
 */
public final class LifecycleBinding {

    public final Flow settings;
    public Job job;
    public final Function2 onChange;

    public LifecycleBinding(
            LifecycleOwner lifecycleOwner,
            on.c0_2 settings,
            ChangeHandler onChange
    ) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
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
