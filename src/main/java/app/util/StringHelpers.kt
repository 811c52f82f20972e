/*
 * Small stateless helpers, mostly building strings by chaining StringBuilder appends of a prefix,
 * a value and an optional suffix. They return either the finished String or the open builder for
 * more appends. A few others log a warning, begin a child fragment transaction, make a random UUID
 * string, or do float arithmetic and hash mixing. The object holds no state, so its methods can be
 * called in any order.
 */
package app.util

import android.util.Log

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView

import de.melledor.spo.hunting.selteria.presentation.ui.SelteRiaRootFragment

import androidx.fragment.app.Fragment

import java.util.UUID

object StringHelpers {

    /**
     * Returns the builder unfinished, so the caller can append more before calling toString.
     */
    fun concatToBuilder(start: String, middle: String, end: String): StringBuilder =
        StringBuilder(start).append(middle).append(end)

    fun logWarning(prefix: String, value: Int, tag: String) {
        // The message is the prefix followed by the decimal value; for example, "count=" and 3
        // give "count=3", logged at warning level under tag.
        Log.w(tag, StringBuilder(prefix).append(value).toString())
    }

    fun concatTwo(first: String, second: String): String =
        StringBuilder(first).append(second).toString()

    fun concatThree(first: String, second: String, third: String): String =
        StringBuilder(first).append(second).append(third).toString()

    /**
     * Each call begins a new transaction on the fragment's child fragment manager, and the caller
     * must commit it.
     */
    fun beginChildTransaction(
        fragment: SelteRiaRootFragment,
        childManagerName: String,
        transactionName: String,
    ): FragmentTransaction = fragment.childFragmentManager.beginTransaction()

    /**
     * Appends to the given builder, so it is changed in place, and the result starts with whatever
     * it already held.
     */
    fun appendViewText(view: RecyclerView, builder: StringBuilder): String =
        // RecyclerView's own exception label, built from its public getters.
        builder.append(" ").append(view).append(", adapter:").append(view.adapter)
            .append(", layout:").append(view.layoutManager).append(", context:").append(view.context).toString()

    fun randomUuid(label: String): String = UUID.randomUUID().toString()

    fun concatInt(prefix: String, value: Int): String =
        StringBuilder(prefix).append(value).toString()

    fun concatIntString(prefix: String, value: Int, suffix: String): String =
        StringBuilder(prefix).append(value).append(suffix).toString()

    fun concatLong(prefix: String, value: Long): String =
        StringBuilder(prefix).append(value).toString()

    /**
     * A null fragment or class is appended as "null" by StringBuilder.append(Object).
     */
    fun concatFragment(prefix: String, fragment: Fragment?, suffix: String): String =
        StringBuilder(prefix).append(fragment).append(suffix).toString()

    fun concatClass(prefix: String, type: Class<*>?, suffix: String): String =
        StringBuilder(prefix).append(type).append(suffix).toString()

    fun concatObject(prefix: String, value: Any?): String =
        StringBuilder(prefix).append(value).toString()

    /**
     * Gives the same result as concatTwo, but through string concatenation.
     */
    fun concatPlain(first: String, second: String): String = first + second

    fun concatPlainThree(first: String, second: String, third: String): String =
        first + second + third

    fun concatFive(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String,
    ): String =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

    /**
     * The append helpers modify the builder they are passed, so earlier contents stay. Example: a
     * builder holding "a" with 5 and 'x' gives "a5x".
     */
    fun appendIntChar(builder: StringBuilder, value: Int, ch: Char): String =
        builder.append(value).append(ch).toString()

    fun appendIntString(builder: StringBuilder, value: Int, text: String): String =
        builder.append(value).append(text).toString()

    fun appendLongString(builder: StringBuilder, value: Long, text: String): String =
        builder.append(value).append(text).toString()

    fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String =
        builder.append(first).append(second).toString()

    /**
     * A null list is appended as "null"; otherwise its toString is appended, for example "[1, 2]".
     */
    fun appendListChar(builder: StringBuilder, list: List<*>?, ch: Char): String =
        builder.append(list).append(ch).toString()

    fun appendBooleanChar(builder: StringBuilder, flag: Boolean, ch: Char): String =
        builder.append(flag).append(ch).toString()

    fun newBuilder(text: String): StringBuilder = StringBuilder().append(text)

    fun newBuilderIntString(prefix: String, value: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    /**
     * Example: "(", 3, ", ", 4, ")" gives a builder holding "(3, 4)".
     */
    fun newBuilderTwoInts(
        prefix: String,
        first: Int,
        middle: String,
        second: Int,
        suffix: String,
    ): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

    fun newBuilderLong(prefix: String, value: Long, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    fun newBuilderTwoStrings(first: String, second: String): StringBuilder =
        StringBuilder().append(first).append(second)

    /**
     * Example: value 5, other 1, scale 2, offset 3 gives (5 - 1) * 2 + 3 = 11.
     */
    fun lerp(value: Float, other: Float, scale: Float, offset: Float): Float =
        (value - other) * scale + offset

    /**
     * Int arithmetic wraps on overflow instead of throwing; equal strings with the same seed and
     * factor always give the same result.
     */
    fun hashMix(text: String, seed: Int, factor: Int): Int =
        (text.hashCode() + seed) * factor

    /**
     * Uses the list's hashCode, so equal lists with the same seed and factor give equal results.
     */
    fun hashMixList(list: List<*>, seed: Int, factor: Int): Int =
        (list.hashCode() + seed) * factor
}
