package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Fragment state that outlives the fragment's instance. */
object FlowUtils {

    /**
     * A fragment property kept in the fragment's arguments under [key] (so it comes back when the
     * fragment is recreated, e.g. a dialog reopened after a configuration change); [default]
     * until it is first set. Values must be ones a Bundle holds (Boolean, String, Parcelable...).
     */
    fun <T> persisted(default: T, key: String): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val args = thisRef.arguments
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            return if (args != null && args.containsKey(key)) args.get(key) as T else default
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            args.putAll(bundleOf(key to value))
        }
    }
}
