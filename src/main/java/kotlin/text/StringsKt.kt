/*
 * Each function wraps one standard-library String or CharSequence call and pins some of its
 * arguments, such as ignoreCase, a delimiter, a literal text or a fixed end index. No function
 * keeps state or calls another, so each result comes straight from its library call.
 */
@file:JvmName("StringsKt")

package kotlin.text

import java.nio.charset.CharacterCodingException

fun A(sequence: CharSequence, chars: CharArray): List<String> {
    // Splits at any of the given chars, matched exactly; adjacent delimiters yield empty strings
    // in the result.
    return sequence.split(*chars, ignoreCase = false)
}

fun B(sequence: CharSequence, strings: Array<String>): List<String> {
    // Where several delimiters match at one position, the earliest of them in strings is used.
    return sequence.split(*strings, ignoreCase = false)
}

fun C(s: String, prefix: String): Boolean {
    return s.startsWith(prefix, ignoreCase = true)
}

fun D(s: String, prefix: String, index: Int): Boolean {
    return s.startsWith(prefix, index, ignoreCase = true)
}

fun E(sequence: CharSequence): Boolean {
    return sequence.startsWith('-', ignoreCase = false)
}

fun F(s: String, prefix: String): Boolean {
    return s.startsWith(prefix, ignoreCase = false)
}

fun G(s: String, prefix: String, index: Int): Boolean {
    return s.startsWith(prefix, index, ignoreCase = false)
}

fun H(sequence: CharSequence): Boolean {
    return sequence.startsWith("PopupWindow:", ignoreCase = false)
}

fun I(s: String, c: Char): String {
    return s.substringAfter(c)
}

fun J(s: String, delimiter: String): String {
    return s.substringAfter(delimiter)
}

fun K(s: String): String {
    // Example: "a.b.txt" gives "txt"; a string without a dot gives an empty string rather than s.
    return s.substringAfterLast('.', "")
}

fun L(s: String): String {
    return s.substringAfterLast("/")
}

fun M(s: String, c: Char): String {
    return s.substringAfterLast(c)
}

fun N(s: String, c: Char): String {
    return s.substringBefore(c)
}

fun O(s: String, delimiter: String): String {
    return s.substringBefore(delimiter)
}

fun P(s: String): String {
    return s.substringBeforeLast(".")
}

fun Q(s: String, c: Char): String {
    return s.substringBeforeLast(c)
}

/** Returns a CharSequence containing at most [count] last characters from this char sequence. */
fun R(builder: StringBuilder, count: Int): CharSequence {
    // A count above the length returns the whole builder; a negative count throws
    // IllegalArgumentException.
    return builder.takeLast(count)
}

fun S(s: String): String {
    return s.trimMargin()
}

/** Returns a string composed of characters from the specified subrange of this char array.
 * @see kotlin.text.concatToString */
@SinceKotlin("1.4")
@WasExperimental(markerClass = ExperimentalStdlibApi::class)
fun a(chars: CharArray, startIndex: Int): String {
    // The range always ends at index 8, so chars must hold at least eight elements and startIndex
    // must lie in 0..8.
    return chars.concatToString(startIndex, 8)
}

fun b(s: String, other: String): Boolean {
    return s.contains(other, ignoreCase = true)
}

fun c(sequence: CharSequence, c: Char): Boolean {
    return sequence.contains(c, ignoreCase = false)
}

fun d(sequence: CharSequence, s: String): Boolean {
    return sequence.contains(s, ignoreCase = false)
}

@Throws(CharacterCodingException::class)
fun e(bytes: ByteArray, endIndex: Int): String {
    return bytes.decodeToString(0, endIndex)
}

fun f(s: String): String {
    return s.drop(1)
}

fun g(s: String): Boolean {
    return s.endsWith(".class", ignoreCase = true)
}

fun h(sequence: CharSequence, c: Char): Boolean {
    return sequence.endsWith(c, ignoreCase = false)
}

fun i(s: String, suffix: String): Boolean {
    return s.endsWith(suffix, ignoreCase = false)
}

fun j(s: String?, other: String?): Boolean {
    return s.equals(other, ignoreCase = true)
}

fun k(s: String?, other: String?): Boolean {
    return s.equals(other, ignoreCase = false)
}

/** Bit 2 of [mask] makes the search start at the default index. */
fun l(sequence: CharSequence, c: Char, startIndex: Int, mask: Int): Int {
    // Example: mask 2 searches from 0 whatever startIndex holds; a result of -1 means c was not
    // found.
    return sequence.indexOf(c, if ((mask and 2) != 0) 0 else startIndex, ignoreCase = false)
}

/** Bit 2 of [mask] makes the search start at the default index. */
fun m(sequence: CharSequence, s: String, startIndex: Int, mask: Int): Int {
    return sequence.indexOf(s, if ((mask and 2) != 0) 0 else startIndex, ignoreCase = false)
}

/** Bit 2 of [mask] makes the search start at the default index. */
fun n(sequence: CharSequence, c: Char, startIndex: Int, mask: Int): Int {
    return sequence.lastIndexOf(c, if ((mask and 2) != 0) sequence.lastIndex else startIndex, ignoreCase = false)
}

fun o(sequence: CharSequence, s: String): Int {
    return sequence.lastIndexOf(s, ignoreCase = false)
}

fun p(s: String, length: Int): String {
    return s.padStart(length, '0')
}

fun q(s: String, index: Int, length: Int): Boolean {
    // Compares length characters of s from index with the start of "Infinity", ignoring case; the
    // result is false when length exceeds 8 or the range runs past the end of s.
    return s.regionMatches(index, "Infinity", 0, length, ignoreCase = true)
}

fun r(s: String, index: Int, other: String, otherIndex: Int, length: Int): Boolean {
    return s.regionMatches(index, other, otherIndex, length, ignoreCase = false)
}

fun s(s: String, prefix: String): String {
    return s.removePrefix(prefix)
}

fun t(s: String, suffix: String): String {
    return s.removeSuffix(suffix)
}

fun u(s: String): String {
    // The quotes are removed only when s both starts and ends with one.
    return s.removeSurrounding("\"")
}

fun v(s: String, count: Int): String {
    // A negative count throws IllegalArgumentException, and 0 gives an empty string.
    return s.repeat(count)
}

fun w(s: String): String {
    return s.replace('_', ' ', ignoreCase = true)
}

/** Puts [s] in place of PATH in the mp4 file output option. */
fun x(s: String): String {
    // The replacement runs in a single pass, so any PATH text inside s is not replaced again.
    return ":sout=#duplicate{dst=std{access=file,mux=mp4,dst=\"PATH\"}}".replace("PATH", s, ignoreCase = true)
}

fun y(s: String, oldChar: Char, newChar: Char): String {
    return s.replace(oldChar, newChar, ignoreCase = false)
}

fun z(s: String, oldValue: String, newValue: String): String {
    return s.replace(oldValue, newValue, ignoreCase = false)
}
