package e8

import android.os.Bundle

/**
 * R8 outlines: a one-string Bundle, data-class hashCode steps and string concatenation.
 */
abstract class s_2 {
    companion object {
        /** A Bundle holding one string, e.g. the analytics "session_id". */
        @JvmStatic
        fun f(key: String, value: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(key, value)
            return bundle
        }

        /** hashCode step for a String field: (acc + hash) * multiplier. */
        @JvmStatic
        fun d(value: String?, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

        /** hashCode step for a List field. */
        @JvmStatic
        fun d(value: List<*>?, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

        /** hashCode step for an Int field. */
        @JvmStatic
        fun b(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

        @JvmStatic
        fun k(a: String?, b: String?, c: String?, d: String?): String = a + b + c + d
    }
}
