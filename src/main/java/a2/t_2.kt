package a2

/**
 * R8 outlines: the tail of a data class toString and a two-string concatenation.
 */
abstract class t_2 {
    companion object {
        @JvmStatic
        fun k(sb: StringBuilder, value: Any?, end: String): String = sb.append(value).append(end).toString()

        @JvmStatic
        fun g(a: String?, b: Any?): String = a + b
    }
}
