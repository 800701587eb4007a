package d.b

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Represents a context consisting of two elements: [left] and [element].
 */
public class c_2(
    @JvmField val left: CoroutineContext,
    @JvmField val element: CoroutineContext.Element
) : CoroutineContext, Serializable {
    /**
     * Folds left first, so elements are visited oldest to newest.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Walks the chain in a loop instead of recursing; the newest matching element wins.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is c_2) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Returns this when nothing changed, and a lone element when left shrinks to empty.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> c_2(newLeft, element)
        }
    }

    fun a(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    /**
     * Counts elements, e.g. c_2(c_2(A, B), C) gives 3.
     */
    fun a(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? c_2 ?: return size
            size++
        }
    }

    /**
     * True only if every element of context is found in this; its leftmost part must be an
     * Element.
     */
    fun a(context: c_2): Boolean {
        var cur = context
        while (true) {
            if (!a(cur.element)) return false
            val next = cur.left
            if (next is c_2) {
                cur = next
            } else {
                return a(next as CoroutineContext.Element)
            }
        }
    }

    /**
     * Equal size plus containment means equal sets, regardless of order.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is c_2 && other.a() == a() && other.a(this)

    /**
     * A sum of element hashes, so order is ignored, matching equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
