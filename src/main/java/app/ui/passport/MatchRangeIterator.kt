package app.ui.passport

import java.util.NoSuchElementException

/**
 * Yields the ranges of text between matches, then the remainder after the last match. With a
 * positive limit it yields at most that many ranges.
 */
class MatchRangeIterator(private val source: MatchSource) : Iterator<IntRange> {
    // -1: not computed yet, 0: no more ranges, 1: currentRange is ready
    private var state = -1

    // Available when state == 1
    private var currentRange: IntRange? = null

    // Start of the range returned next.
    private var searchIndex: Int = source.startIndex.coerceIn(0, source.text.length)

    // The next character index to start search at.
    // When the last match was empty, it is one character past that match
    // so the next search does not find the same empty match again.
    private var nextIndex: Int = searchIndex

    // Number of ranges computed so far; only counted when a limit is set
    private var matchCount = 0

    private fun computeNext() {
        val offset = nextIndex
        if (offset < 0) {
            state = 0
            currentRange = null
            return
        }

        // With limit 2, the first call counts 1 and searches, and the second counts 2 and returns
        // the rest of the text. An offset past the end only happens after an empty match at the
        // end.
        if ((source.limit > 0 && ++matchCount >= source.limit) || offset > source.text.length) {
            // When searchIndex equals the text length this range is empty.
            currentRange = searchIndex..source.text.lastIndex
            // Marks that the final range is out, so the next call ends iteration.
            nextIndex = -1
        } else {
            val match = source.finder(source.text, offset)
            if (match == null) {
                currentRange = searchIndex..source.text.lastIndex
                nextIndex = -1
            } else {
                val (index, length) = match
                // The range excludes the match. It is empty when the match starts at searchIndex.
                currentRange = searchIndex until index
                searchIndex = index + length
                nextIndex = searchIndex + (if (length == 0) 1 else 0)
            }
        }
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            computeNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            computeNext()

        if (state == 0)
            throw NoSuchElementException()

        // Never null here because state 1 is only set together with a range.
        val answer = currentRange!!
        currentRange = null
        // Forces the next hasNext or next call to compute a fresh range.
        state = -1
        return answer
    }
}
