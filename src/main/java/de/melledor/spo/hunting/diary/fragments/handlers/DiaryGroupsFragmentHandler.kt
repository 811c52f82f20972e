/*
 * Contract of a groups screen: its refresh dispatcher, empty state display, group refresh and
 * selection clearing.
 */
package de.melledor.spo.hunting.diary.fragments.handlers

import de.melledor.spo.hunting.diary.fragments.tabs.RefreshDispatcher

interface DiaryGroupsFragmentHandler {
    val tab: RefreshDispatcher

    fun showEmptyState()

    fun refreshGroups()

    fun clearSelection()
}
