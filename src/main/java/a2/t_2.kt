package a2

/**
 * R8 outlines: the tail of a data class toString, a two-string concatenation and an integer
 * range scale.
 */
abstract class t_2 {
    companion object {
        @JvmStatic
        fun k(sb: StringBuilder, value: Any?, end: String): String = sb.append(value).append(end).toString()

        @JvmStatic
        fun g(a: String?, b: Any?): String = a + b

        /** [value] out of [max] scaled onto [span], from [start]: scale(49, 50, 100, 1) is 25. */
        @JvmStatic
        fun scale(span: Int, value: Int, max: Int, start: Int): Int = span * value / max + start
    }
}
