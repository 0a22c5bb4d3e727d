package app.model

import androidx.lifecycle.b1_2
import androidx.lifecycle.d1_2

import j4.c_2
import j4.f_2

import kotlin.reflect.KClass

/**
 * Holds a mutable list built from the values the initial factory returns; a missing factory or a
 * null result starts from an empty ArrayList.
 */
class ListStateHolder(
    initialValues: (() -> kp.a_2?)?,
    extras: f_2
) : kp.a_2(initialValues?.invoke()?.a?.toMutableList() ?: ArrayList()) {

    val extras: c_2 = extras

    override fun a(clazz: KClass<*>): Any? {
        // Unmatched types go through the superclass lookup.
        val fallback = { super.a(clazz) }
        // b1_2 is built from the extras; every other type comes from the stored parameters
        return if (clazz == b1_2::class) d1_2.c(extras) else fallback()
    }
}
