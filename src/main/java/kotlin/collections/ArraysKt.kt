/*
 * Each function forwards one call to a Kotlin standard-library array extension and keeps no state.
 * Functions e, f and m read the bits 1, 2, 4 or 8 of an int mask to swap a passed argument for a
 * fixed value before the call.
 */
@file:JvmName("ArraysKt")

package kotlin.collections

import kotlinx.coroutines.internal.Symbol

@SinceKotlin("1.3")
fun a(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    // Functions a through d differ only in element type; copyInto throws IndexOutOfBoundsException
    // when the source range or the destination span falls outside its array.
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun b(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun c(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun d(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/** Bits set in [mask] make the matching argument fall back to its default. */
fun e(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int, mask: Int) {
    // Example: mask 12 ignores startIndex and endIndex and copies all of source to
    // destinationOffset; mask 14 also writes from index 0.
    source.copyInto(
        destination,
        if ((mask and 2) != 0) 0 else destinationOffset,
        if ((mask and 4) != 0) 0 else startIndex,
        if ((mask and 8) != 0) source.size else endIndex
    )
}

/** Bits set in [mask] make the matching argument fall back to its default. */
fun f(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int, mask: Int): ByteArray {
    // Writing always starts at offset 0 whatever the mask, and the returned array is destination
    // itself, as copyInto returns it.
    return source.copyInto(
        destination,
        0,
        if ((mask and 4) != 0) 0 else startIndex,
        if ((mask and 8) != 0) source.size else endIndex
    )
}

fun g(array: Array<Any?>): List<Any?> {
    // An array of three or fewer elements gives an empty list.
    return array.drop(3)
}

fun h(array: IntArray, value: Int) {
    array.fill(value)
}

fun i(array: Array<Any?>, value: Symbol) {
    array.fill(value)
}

fun j(array: ByteArray): Byte? {
    // Null when the array has five or fewer bytes.
    return array.getOrNull(4)
}

fun k(array: Array<Any?>, builder: StringBuilder, transform: (Any?) -> CharSequence) {
    // Appends after whatever the builder already holds, wrapping the items in angle brackets and
    // separating them with the default ", ".
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

fun l(array: ByteArray, separator: CharSequence, transform: (Byte) -> CharSequence): String {
    return array.joinToString(separator = separator, transform = transform)
}

/** Bits set in [mask] make the matching argument fall back to its default. */
fun m(array: Array<Any?>, separator: String, mask: Int): String {
    return array.joinToString(
        separator = if ((mask and 1) != 0) ", " else separator,
        limit = if ((mask and 8) != 0) -1 else 0
    )
}

fun n(array: Array<Any?>, comparator: Comparator<Any?>): List<Any?> {
    // Returns a new stable-sorted list and leaves the array itself unchanged.
    return array.sortedWith(comparator)
}

fun o(array: Array<Any?>): List<Any?> {
    return array.take(3)
}

fun p(array: ByteArray): List<Byte> {
    return array.takeLast(4)
}
