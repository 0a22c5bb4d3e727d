package app.lazyview

import kotlin.jvm.internal.Lambda

/**
 * Пустой колбэк без действия.
 */
object UnitLambda : Lambda<Unit>(0), () -> Unit { override fun invoke() = Unit }
