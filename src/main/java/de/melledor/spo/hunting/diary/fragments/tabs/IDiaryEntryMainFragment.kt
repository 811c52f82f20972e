package de.melledor.spo.hunting.diary.fragments.tabs

/**
 * Declares a single refresh operation that implementing fragments must provide.
 */
interface IDiaryEntryMainFragment {

    fun refresh();
}
