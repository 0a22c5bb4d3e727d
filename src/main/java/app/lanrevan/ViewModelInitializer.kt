package app.lanrevan

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.common.BaseViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import kotlin.reflect.KClass

/**
 * A zero-argument function that resolves one view model for the owner activity; kind picks the
 * class, and the same owner and kind give the same store lookup each call.
 */
class ViewModelInitializer(val owner: ComponentActivity, val kind: Int) : Lambda<Any>(0), Function0<Any> {

    @OptIn(KoinInternalApi::class)
    fun createViewModel(): ViewModel {
        val store = owner.viewModelStore
        val extras = owner.defaultViewModelCreationExtras
        // The scope is resolved from the owner, so the view model is tied to this activity's store
        // and scope rather than created fresh.
        val scope = owner.getKoinScope()
        // kind selects which view model class is resolved for the owner. Only BaseToolActivity
        // builds this group now (kind 0: Koin's default definition, for a screen that has none of
        // its own; the tool activities override getToolViewModel). R8's other kinds (the
        // background remover, anime editor, editor, passport preview, effect selection,
        // country-aware, premium, restyle, filter menu, image picker, profile photo,
        // subscription, splash ad, sky wizard, background generation and enhance view models) have
        // no caller left: their screens resolve their view models themselves.
        val viewModelClass = BaseViewModel::class
        @Suppress("UNCHECKED_CAST")
        return resolveViewModel(viewModelClass as KClass<ViewModel>, store, null, extras, null, scope, null)
    }

    /**
     * Lets this object be passed wherever a lazy Function0 provider is expected; each invoke
     * repeats the lookup.
     */
    override fun invoke(): Any {
        return createViewModel()
    }
}
