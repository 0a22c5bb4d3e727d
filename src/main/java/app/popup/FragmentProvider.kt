/*
 * Lazily yields an object tied to one fragment: invoke() switches on kind, returning the
 * fragment's activity for one set of kinds, its arguments bundle for another set, and the fragment
 * itself for every other kind.
 */
package app.popup

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

// Supplies the fragment itself, its activity or its arguments, chosen by kind.
class FragmentProvider(
    val kind: Int,
    val fragment: Fragment
) : Lambda<Any>(0), () -> Any {

    fun provideActivity(): FragmentActivity = fragment.requireActivity()

    fun requireArgumentsOrThrow(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")

    override fun invoke(): Any = when (kind) {
        5, 6, 7, 14, 19, 20, 21, 22, 23, 25, 26, 28 -> provideActivity()
        8, 10, 15, 17 -> requireArgumentsOrThrow()
        else -> fragment
    }
}
