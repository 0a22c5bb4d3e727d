package ys

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The lazy view-model initializer of the template list screens: the Koin [BaseScreenViewModel] of
 * the store owner [ownerProducer] gives. [kind] 1 is the category screen (the only one used).
 */
class LazyViewModelFactory(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val kind: Int,
) : () -> BaseScreenViewModel {
    override fun invoke(): BaseScreenViewModel =
        fragment.getViewModel<BaseScreenViewModel>(ownerProducer = ownerProducer)
}
