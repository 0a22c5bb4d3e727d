package app.arguments

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** A fragment argument read under [key] (null when the arguments do not hold it). */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Fragment.data(key: String): ReadOnlyProperty<Fragment, T?> =
    ReadOnlyProperty { thisRef, _ -> thisRef.arguments?.get(key) as T? }
