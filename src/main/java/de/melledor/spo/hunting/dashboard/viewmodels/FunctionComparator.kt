/*
 * Adapts a two-argument function to Comparator, truncating its result by toInt, so -0.5 compares
 * as equal.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import java.util.Comparator

class FunctionComparator(private val function: Function2<Any?, Any?, Number>) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?) = function.invoke(o1, o2).toInt()
}
