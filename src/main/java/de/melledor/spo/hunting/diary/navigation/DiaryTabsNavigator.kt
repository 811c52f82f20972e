/*
 * Routes the diary tabs screen's actions. The filter opens as a separate activity started from the
 * fragment under request code 101, and going back is handed to the root navigator.
 */
package de.melledor.spo.hunting.diary.navigation

import android.content.Intent
import de.melledor.spo.hunting.diary.activities.DiaryFilterActivity
import de.melledor.spo.hunting.diary.fragments.DiaryTabsFragment

class DiaryTabsNavigator(private val fragment: DiaryTabsFragment, private val rootNavigator: IDiaryMainNavigator) : IDiaryTabsNavigator {
    override fun openFilter() {
        val activity = Intent(fragment.context, DiaryFilterActivity::class.java)

        fragment.startActivityForResult(activity, 101)
    }

    override fun navigateBack() = rootNavigator.navigateBack()
}
