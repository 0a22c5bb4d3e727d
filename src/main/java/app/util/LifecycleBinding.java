package app.util;

import androidx.compose.ui.platform.w2_2;

import app.handler.ChangeHandler;

import ln.z1_2;

/**
 * Registers a lifecycle observer when created.
 */
public final class LifecycleBinding {

    public final on.h_2 settings;
    public z1_2 job;
    public final uk.n_2 onChange;

    public LifecycleBinding(
            androidx.lifecycle.a0_2 lifecycleOwner,
            on.c0_2 settings,
            ChangeHandler onChange
    ) {
        hk.p_2.h(lifecycleOwner, "lifecycleOwner");
        this.settings = settings;
        this.onChange = onChange;
        lifecycleOwner.getLifecycle().a(
                new w2_2(
                        this,
                        4
                )
        );
    }
}
