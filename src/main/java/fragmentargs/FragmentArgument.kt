package fragmentargs

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** A fragment property read from its arguments under [key]; null when absent. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> fragmentArgument(key: String): ReadOnlyProperty<Fragment, T?> =
    ReadOnlyProperty { fragment, _ -> fragment.arguments?.get(key) as T? }
