/*
 * Routes diary navigation requests through the child fragment manager of the hunting-ground root
 * fragment. Most methods first return silently if the root fragment is not added. They then
 * replace the fragment frame with a new fragment, tagged and back-stacked under its class name, so
 * that Back returns to the previous screen. Info screens are instead added over the content frame.
 * editEntry hands off to the root fragment's own callback. openGroupById chooses between popping
 * back to a POI and switching the activity to the diary section.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.diary.enums.DiaryMode
import de.melledor.spo.hunting.diary.fragments.DiaryMainFragment
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryCreateFragment
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryMainFragment
import de.melledor.spo.hunting.diary.helpers.DiaryEditMapper
import de.melledor.spo.hunting.diary.models.DiaryEntryStateModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.navigation.IDiaryMainNavigator
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.interfaces.IPoiEditCallback
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundStateModel
import de.melledor.spo.hunting.selteria.presentation.ui.SelteRiaRootFragment
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundEntryTabsFragment
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.extensions.applyDefaultTransition
import de.melledor.spo.hunting.shared.fragments.InfoFragment

/**
 * Implementation of [IDiaryMainNavigator] for HuntingGround.
 */
class HuntingGroundDiaryMainNavigator(fragment: SelteRiaRootFragment) :
    IDiaryMainNavigator {

    val rootFragment = fragment

    override fun openHuntingGround(huntingGroundModel: HuntingGroundModel) {
        // Reading childFragmentManager on a fragment that is not attached throws, so the request
        // is dropped instead.
        if (!rootFragment.isAdded) {
            return
        }

        val childFragmentManager = rootFragment.childFragmentManager
        val transaction = childFragmentManager.beginTransaction()

        // Only the ground id and the ownership flag are carried into the tabs fragment, which is
        // created with false as its second argument.
        val huntingGroundState =
            HuntingGroundStateModel(huntingGroundModel.id, huntingGroundModel.isOwnGround)
        val huntingGroundFragment =
            HuntingGroundEntryTabsFragment.newInstance(huntingGroundState, false)

        transaction.applyDefaultTransition()
        // replace removes whatever currently fills the fragment frame. addToBackStack under the
        // class-name tag lets Back bring that content back.
        transaction
            .replace(
                rootFragment.binding.fragmentFrame.id,
                huntingGroundFragment,
                huntingGroundFragment.getClassName()
            )
            .addToBackStack(huntingGroundFragment.getClassName())
            .commit()
    }

    override fun openEntry(param: IDiaryEntryModel) {
        if (!rootFragment.isAdded) {
            return
        }

        val childFragmentManager = rootFragment.childFragmentManager
        val transaction = childFragmentManager.beginTransaction()

        // The third field is always true here. The ground id is null when the entry has no hunting
        // ground.
        val diaryState = DiaryEntryStateModel(
            param.id,
            param.isOwn,
            true,
            param.huntingGround?.id
        )
        val diaryFragment = DiaryEntryMainFragment.newInstance(diaryState)

        transaction.applyDefaultTransition()
        transaction
            .replace(
                rootFragment.binding.fragmentFrame.id,
                diaryFragment,
                diaryFragment.getClassName()
            )
            .addToBackStack(diaryFragment.getClassName())
            .commit()
    }

    override fun navigateBack() {
        if (!rootFragment.isAdded) {
            return
        }

        val childFragmentManager = rootFragment.childFragmentManager
        val transaction = childFragmentManager.beginTransaction()

        // This does not pop the back stack. It pushes a new DiaryEntryCreateFragment on top, so
        // the previous screen stays reachable through Back.
        val diaryFragment = DiaryEntryCreateFragment()

        transaction.applyDefaultTransition()
        transaction
            .replace(
                rootFragment.binding.fragmentFrame.id,
                diaryFragment,
                diaryFragment.getClassName()
            )
            .addToBackStack(diaryFragment.getClassName())
            .commit()
    }

    override fun editEntry(diaryEntry: IDiaryEntryModel) {
        // Only a root fragment that implements IPoiEditCallback can show the entry; otherwise the
        // call does nothing. The mapper receives null as its second argument.
        if (rootFragment is IPoiEditCallback) {
            val huntingGroundDiary = DiaryEditMapper.toHuntingGroundDiary(diaryEntry, null)
            rootFragment.showDiaryEntry(huntingGroundDiary)
        }
    }

    override fun showInfo(newInstance: InfoFragment) {
        if (!rootFragment.isAdded) {
            return
        }

        val childFragmentManager = rootFragment.childFragmentManager
        val transaction = childFragmentManager.beginTransaction()

        // add keeps the current content underneath the info fragment. Unlike the replace paths, no
        // default transition is applied.
        transaction
            .add(
                rootFragment.binding.contentFrame.id,
                newInstance,
                newInstance.getClassName()
            )
            .addToBackStack(newInstance.getClassName())
            .commit()
    }

    /**
     * The hunting-ground host has no overview screen to show, so this request is ignored.
     */
    override fun showOverview() {
        // Intentionally empty.
    }

    override fun openGroupById(poiId: Long) {
        val childFragmentManager = rootFragment.childFragmentManager
        // With two or fewer back stack entries, the top one is popped synchronously before
        // showPoi(poiId) runs, so the POI opens on the screen below. With zero entries the pop
        // does nothing and showPoi still runs. With three or more entries, navigation leaves this
        // feature for the diary section.
        if (childFragmentManager.backStackEntryCount <= 2) {
            // Pop the top back stack entry and show the requested poi
            childFragmentManager.popBackStackImmediate()
            rootFragment.showPoi(poiId)
        } else {
            // Open the diary section in entries mode
            val mainActivity = rootFragment.activity as? MainActivity
            // If the activity is null or is not a MainActivity, the as? cast yields null and
            // nothing happens.
            mainActivity?.onMainSectionSelected(DiaryMainFragment.newInstance(DiaryMode.Entries))
        }
    }

}
