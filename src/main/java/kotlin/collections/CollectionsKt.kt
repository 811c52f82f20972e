@file:JvmName("CollectionsKt")

package kotlin.collections

import android.view.TextureView

import com.couchbase.lite.ResultSet

import okio.ByteString

fun a(collection: MutableCollection<Any?>, iterable: Iterable<Any?>) {
    collection.addAll(iterable)
}

fun b(collection: MutableCollection<Any?>, sequence: Sequence<Any?>) {
    collection.addAll(sequence)
}

/**
 * Appends all elements of the specified [array] to this collection.
 */
fun c(collection: MutableCollection<Any?>, array: Array<Any?>) {
    collection.addAll(array)
}

/**
 * Returns an average value of elements in the collection.
 */
fun d(list: ArrayList<Double>): Double {
    // An empty list yields NaN rather than throwing.
    return list.average()
}

/**
 * Searches the list for the specified [element] using the binary search algorithm.
 * The list must be sorted into ascending order before performing the search in it.
 *
 * If the list contains an element equal to the [element], returns its index.
 * If the list does not contain such element, returns `(-insertionPoint - 1)`,
 * where `insertionPoint` is the index where the [element] could be inserted
 * while maintaining the sorted order of the list.
 */
fun e(list: List<ByteString>, string: ByteString): Int {
    // The list must be sorted by ByteString's natural order. With duplicates, any matching index
    // may come back.
    return list.binarySearch(string)
}

@PublishedApi
internal fun f(iterable: Iterable<Any?>): Int {
    // Gives the size when iterable is a Collection, otherwise 10 as a presizing guess.
    return iterable.collectionSizeOrDefault(10)
}

fun g(set: ResultSet): Int {
    return set.count()
}

fun h(list: ArrayList<Any?>): List<TextureView> {
    // Nulls and elements of other types are dropped.
    return list.filterIsInstance(TextureView::class.java)
}

fun i(list: ArrayList<Any?>): List<Any> {
    return list.filterNotNull()
}

/**
 * Returns the first element of the set.
 *
 * @throws NoSuchElementException if the set is empty.
 */
fun j(set: Set<Any?>): Any? {
    // Which element is "first" depends on the set's iteration order.
    return set.first()
}

/**
 * Returns a single list of all elements from all collections in the given collection.
 */
fun k(list: ArrayList<out Iterable<Any?>>): List<Any?> {
    return list.flatten()
}

fun l(
    iterable: Iterable<Any?>,
    builder: StringBuilder,
    separator: String
): Appendable {
    return iterable.joinTo(builder, separator = separator)
}

/**
 * Creates a string from all the elements separated using [separator] and using the given [prefix] and [postfix].
 *
 * Bits set in [mask] make the matching argument fall back to its default.
 */
fun m(
    iterable: Iterable<Any?>,
    separator: String,
    prefix: String,
    postfix: String,
    transform: (Any?) -> CharSequence,
    mask: Int
): String {
    // Bits 1, 2, 4 and 8 restore separator ", ", empty prefix, empty postfix and limit -1. Bit 32
    // drops transform so elements are appended as they are. Bit 16 has no effect.
    return iterable.joinToString(
        separator = if ((mask and 1) != 0) ", " else separator,
        prefix = if ((mask and 2) != 0) "" else prefix,
        postfix = if ((mask and 4) != 0) "" else postfix,
        limit = -1,
        transform = if ((mask and 32) != 0) null else transform
    )
}

/**
 * Returns the smallest element or `null` if there are no elements.
 */
@SinceKotlin("1.4")
fun <T : Comparable<T>> n(list: ArrayList<T>): T? {
    return list.minOrNull()
}

/**
 * Removes all elements of the given [sequence] from this mutable collection.
 */
fun o(collection: MutableCollection<Any?>, sequence: Sequence<Any?>) {
    collection.removeAll(sequence)
}

/**
 * Removes all elements from this [MutableList] that match the given [predicate].
 */
fun p(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    // The list must support removal. Elements are removed in place.
    list.removeAll(predicate)
}

/**
 * Removes the element at the last position of this list, if the list is not empty.
 */
@SinceKotlin("1.4")
@WasExperimental(markerClass = ExperimentalStdlibApi::class)
fun q(list: ArrayList<Any?>) {
    // Does nothing on an empty list where removeLast would throw.
    list.removeLastOrNull()
}

/**
 * Retains only the elements in this [MutableList] that match the given [predicate].
 */
fun r(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    list.retainAll(predicate)
}

/**
 * Retains only the elements in this [MutableSet] that match the given [predicate].
 */
fun s(set: MutableSet<Any?>, predicate: (Any?) -> Boolean) {
    set.retainAll(predicate)
}

/**
 * Returns an [IntArray] containing all of the elements of this collection.
 */
fun t(list: ArrayList<Int>): IntArray {
    return list.toIntArray()
}

fun u(set: Set<Any?>): MutableSet<Any?> {
    // Returns a new set in the same iteration order, so later changes do not reach set.
    return set.toMutableSet()
}

/** Pairs every element in this collection with an element at the same index in the [list].
 * The returned list has length of the shortest collection. */
fun v(iterable: Iterable<Any?>, list: ArrayList<Any?>): List<Pair<Any?, Any?>> {
    return iterable.zip(list)
}
