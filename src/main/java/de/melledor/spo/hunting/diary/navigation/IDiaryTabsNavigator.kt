/*
 * Contract for the tabs screen: opening the filter and going back.
 */
package de.melledor.spo.hunting.diary.navigation

interface IDiaryTabsNavigator {
    fun openFilter()
    fun navigateBack()
}
