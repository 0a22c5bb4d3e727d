/*
 * Bundles the Context and BitmapUtils handed to the view models and asset loaders; the loaders
 * here use only context, to open asset files.
 */
package app.belrotro;

import android.content.Context;

import app.billing.BitmapUtils;

public final class VelvaVelDependencies {
    public final Context context;
    public final BitmapUtils processor;

    public VelvaVelDependencies(Context context, BitmapUtils processor) {
        this.context = context;
        this.processor = processor;
    }
}
