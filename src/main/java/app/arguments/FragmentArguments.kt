package app.arguments

import androidx.fragment.app.Fragment
import app.fragment.FlowUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A string fragment property kept in the fragment's arguments (see FlowUtils.persisted) under
 * [key], or under the property's own name when [key] is null; [defaultValue] until it is set.
 */
fun <T : String?> string(key: String?, defaultValue: T): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            FlowUtils.persisted(defaultValue, key ?: property.name).getValue(thisRef, property)

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) =
            FlowUtils.persisted(defaultValue, key ?: property.name).setValue(thisRef, property, value)
    }
