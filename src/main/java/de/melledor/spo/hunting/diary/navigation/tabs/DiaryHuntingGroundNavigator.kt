/*
 * Handles navigation from the hunting-ground diary tab. Hunting-ground and entry requests, as well
 * as the help screen, go through the root diary navigator. The compass opens as a plain activity,
 * with no result expected.
 */
package de.melledor.spo.hunting.diary.navigation.tabs

import android.content.Intent
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryHuntingGroundFragment
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.navigation.IDiaryMainNavigator
import de.melledor.spo.hunting.forecast.activities.ForecastCompassActivity
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.fragments.InfoFragment

class DiaryHuntingGroundNavigator(private val fragment: DiaryHuntingGroundFragment, private val root: IDiaryMainNavigator) : IDiaryHuntingGroundNavigator {
    override fun openHuntingGround(huntingGround: HuntingGroundModel) {
        root.openHuntingGround(huntingGround)
    }

    override fun openEntry(param: IDiaryEntryModel) {
        root.openEntry(param)
    }

    override fun showHelp() {
        // The help content is the raw resource diary_hunting_ground_help, wrapped in an
        // InfoFragment that the root is asked to show.
        val infoFragment = InfoFragment.newInstance(R.raw.diary_hunting_ground_help)
        root.showInfo(infoFragment)
    }

    override fun openCompass() {
        fragment.startActivity(Intent(fragment.context, ForecastCompassActivity::class.java))
    }
}
