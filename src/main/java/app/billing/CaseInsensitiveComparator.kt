/*
 * Compares strings alphabetically while ignoring case; a null argument throws
 * NullPointerException.
 */
package app.billing

private object CaseInsensitiveComparator : Comparator<String?> {
    override fun compare(a: String?, b: String?): Int {
        return a!!.compareTo(b!!, ignoreCase = true)
    }
}
