/*
 * Implements AuthListener and holds the given EnhanceViewModel; it declares no other members.
 */
package app.enhance2;

import auth.AuthListener;

public final class ViewModelHolder implements AuthListener {
    public final EnhanceViewModel viewModel;

    public ViewModelHolder(EnhanceViewModel enhanceViewModel) {
        this.viewModel = enhanceViewModel;
    }
}
