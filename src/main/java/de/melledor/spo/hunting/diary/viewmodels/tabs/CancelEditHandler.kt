/*
 * Function object that cancelEditCommand in DiaryGroupsViewModel maps each Unit input through.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs

internal class CancelEditHandler : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        throw NullPointerException()
    }
}
