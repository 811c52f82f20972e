/*
 * Combiner for Observable.zip in addToGroups; it discards the per-request results, so only the
 * emission matters.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

internal class AddToGroupsIgnoreArray: (Array<Any?>) -> Unit {

    override fun invoke(p1: Array<Any?>) {

    }

    companion object {
        val instance by lazy { AddToGroupsIgnoreArray() }
    }
}
