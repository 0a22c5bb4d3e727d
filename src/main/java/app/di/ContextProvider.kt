package app.di

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Trả về context dưới dạng Application (kind = 0) hoặc chính context.
 */
class ContextProvider(
    private val context: Context,
    private val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (kind) {
            // Kind 0 casts to Application, so it throws ClassCastException if given a plain
            // Activity or other non-application context.
            0 -> context as Application
            else -> context
        }
}
