/*
 * Yields chars from first toward last by step, finishing on the value equal to last; a step
 * pointing away from last gives an empty run.
 */
package unnamed

import java.util.NoSuchElementException

internal class CharProgressionIterator(first: Char, last: Char, step: Int): CharIterator() {
    private val finalElement = last.toInt()
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step = step
    /**
     * An empty run starts at finalElement, so the first nextChar throws.
     */
    private var next = if (hasNext) first.toInt() else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
