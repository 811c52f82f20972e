/*
 * Drives screen changes for the root hunting-ground fragment by running fragment transactions on
 * that fragment's child fragment manager. Each navigation method first gets the root through a
 * weak reference and returns silently if it is gone. Most methods also return silently if the root
 * is not attached. Screens go into one of two containers of the root's binding, fragmentFrame or
 * contentFrame, and are usually pushed on the back stack. The fragment's getClassName value serves
 * as both the tag and the back stack name, which lets openDiaryModel find a fragment by tag from a
 * back stack entry. openHuntingGroundEdit and openDiaryModel pop entries synchronously and then
 * inspect the fragments that remain.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.FragmentContainerBinding
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryCreateFragment
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryMainFragment
import de.melledor.spo.hunting.diary.models.DiaryEntryStateModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundPoiStateModel
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundStateModel
import de.melledor.spo.hunting.selteria.presentation.models.consts.EditAreaScreenMode
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundEntryMode
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundMode
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundInfoEditFragment
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapCreateAreaFragment
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapEditAreaFragment
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapFilterFragment
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMembersEditFragment
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundPoiEditFragment
import de.melledor.spo.hunting.selteria.presentation.ui.SelteRiaRootFragment
import de.melledor.spo.hunting.selteria.presentation.ui.SelteRiaTabsFragment
import de.melledor.spo.hunting.selteria.presentation.ui.PoiMode
import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundMessageBoardRootFragment
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundEntryTabsFragment
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.IHuntingGroundEntryTabsFragment
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoMode
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.applyDefaultTransaction
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import java.lang.ref.WeakReference

/**
 * Implements ISelteRiaNavigator against a single SelteRiaRootFragment, with the mapper used only
 * to turn a hunting ground into a diary ground in openLocation.
 */
class SelteRiaNavigator(
    fragment: SelteRiaRootFragment,
    val mapper: SelteRiaMapper
) : ISelteRiaNavigator {
    /**
     * The reference is weak, so the navigator does not keep the root fragment alive; once the
     * reference is cleared, every method becomes a no-op.
     */
    val fragmentRef: WeakReference<SelteRiaRootFragment> = WeakReference(fragment)

    override fun openInfoEdit(groundModel: HuntingGroundModel) {
        val fragment = this.fragmentRef.get() ?: return
        // childFragmentManager needs the fragment to be attached to a host, so detached roots are
        // skipped before any transaction is started.
        if (!fragment.isAdded) {
            return
        }

        val transaction = fragment.childFragmentManager.beginTransaction()
        // Despite the method name, this pushes the members editing screen for the given ground.
        val newFragment = HuntingGroundMembersEditFragment.newInstance(groundModel)

        transaction.applyDefaultTransaction()
        // add leaves the current screen in the container underneath, and the back stack entry lets
        // back navigation remove only the new screen.
        transaction.add(fragment.binding.fragmentFrame.id, newFragment, newFragment.getClassName())
        transaction.addToBackStack(newFragment.getClassName())

        transaction.commit()
    }

    override fun openMembersEdit() {

    }

    override fun openHuntingGround(model: HuntingGroundModel, showMembersTab: Boolean) {
        val fragment = this.fragmentRef.get() ?: return
        if (!fragment.isAdded) {
            return
        }

        val transaction = fragment.childFragmentManager.beginTransaction()
        // Only the id and the own-ground flag are handed to the tabs screen, not the whole model.
        val fragmentState = HuntingGroundStateModel(model.id, model.isOwnGround)
        val newFragment = HuntingGroundEntryTabsFragment.newInstance(fragmentState, showMembersTab)

        transaction.applyDefaultTransaction()
        // replace removes whatever is in the container, and the back stack entry restores it when
        // the user goes back.
        transaction.replace(fragment.binding.fragmentFrame.id, newFragment, newFragment.getClassName())
        transaction.addToBackStack(newFragment.getClassName())

        transaction.commit()
    }

    override fun openMembers(groundModel: HuntingGroundModel) {
        val fragment = this.fragmentRef.get() ?: return
        if (!fragment.isAdded) {
            return
        }

        val transaction = fragment.childFragmentManager.beginTransaction()
        val newFragment = HuntingGroundMessageBoardRootFragment.newInstance(groundModel)

        transaction.applyDefaultTransaction()
        transaction.replace(fragment.binding.fragmentFrame.id, newFragment, newFragment.getClassName())
        transaction.addToBackStack(newFragment.getClassName())

        transaction.commit()
    }

    override fun openTabs() {
        val fragment = this.fragmentRef.get() ?: return
        val containerId = fragment.binding.fragmentFrame.id

        // The root's mode decides the starting stack: a tabs base screen alone, or the base with a
        // detail or create screen pushed on top.
        when (fragment.getMode()) {
            HuntingGroundMode.Detail, HuntingGroundMode.DetailError -> {
                if (fragment.isAdded) {
                    // The base tabs screen is committed without a back stack entry, so going back
                    // from the pushed screen lands on it.
                    val replaceTransaction = fragment.childFragmentManager.beginTransaction()
                    replaceTransaction.replace(
                        containerId,
                        SelteRiaTabsFragment.newInstance(HuntingGroundMode.Entries)
                    )
                    replaceTransaction.commit()
                }

                // The ground comes as JSON in the root's arguments; a missing or unparsable value
                // gives null, and the method stops with only the base tabs shown.
                val huntingGround = try {
                    fragment.arguments?.getString("huntingapp:huntinggroundmain.data").let {
                        GsonFactory.gson.fromJson(
                            it,
                            HuntingGroundModel::class.java
                        )
                    }
                } catch (exception: Exception) {
                    null
                } ?: return

                if (fragment.isAdded) {
                    val detailTransaction = fragment.childFragmentManager.beginTransaction()
                    val detailFragmentState = HuntingGroundStateModel(
                        huntingGround.id,
                        huntingGround.isOwnGround
                    )
                    val detailFragment = HuntingGroundEntryTabsFragment.newInstance(
                        detailFragmentState,
                        false
                    )
                    // Detail opens the ground's entry tabs normally, while DetailError opens the
                    // same screen in the geofencing error mode.
                    val entryMode = if (fragment.getMode() == HuntingGroundMode.Detail) HuntingGroundEntryMode.Entry else HuntingGroundEntryMode.GeoFencingError
                    // The mode is added to any arguments newInstance already set, serialized with
                    // the same Gson instance that read the ground.
                    detailFragment.arguments = (detailFragment.arguments ?: Bundle()).apply {
                        putString(
                            "huntingapp:huntinggroundentry.mode",
                            GsonFactory.gson.toJson(entryMode, HuntingGroundEntryMode::class.java)
                        )
                    }
                    detailTransaction.replace(
                        containerId,
                        detailFragment,
                        detailFragment.getClassName()
                    )
                    // Both transactions are committed in order, so the detail screen replaces the
                    // base tabs, and going back returns to them.
                    detailTransaction.addToBackStack(detailFragment.getClassName())
                    detailTransaction.commit()
                }
            }

            HuntingGroundMode.NewEntry -> {
                if (fragment.isAdded) {
                    val replaceTransaction = fragment.childFragmentManager.beginTransaction()
                    replaceTransaction.replace(
                        containerId,
                        SelteRiaTabsFragment.newInstance(HuntingGroundMode.Entries)
                    )
                    replaceTransaction.commit()
                }

                // For a new entry, the create-area map is pushed over the base tabs in the same
                // way as the detail screen.
                if (fragment.isAdded) {
                    val pushTransaction = fragment.childFragmentManager.beginTransaction()
                    val newFragment = HuntingGroundMapCreateAreaFragment()
                    pushTransaction.replace(
                        fragment.binding.fragmentFrame.id,
                        newFragment,
                        newFragment.getClassName()
                    )
                    pushTransaction.addToBackStack(newFragment.getClassName())
                    pushTransaction.commit()
                }
            }

            else -> {
                if (fragment.isAdded) {
                    val transaction = fragment.childFragmentManager.beginTransaction()
                    // A null mode falls back to the Entries tabs; this is the only branch that
                    // does not push a second screen.
                    val newFragment =
                        SelteRiaTabsFragment.newInstance(
                            fragment.getMode() ?: HuntingGroundMode.Entries
                        )

                    transaction.replace(containerId, newFragment, newFragment.getClassName())
                    transaction.commit()
                }
            }
        }
    }

    override fun navigateBack() {
        val fragment = this.fragmentRef.get() ?: return
        if (!fragment.isAdded) {
            return
        }

        val transaction = fragment.childFragmentManager.beginTransaction()
        // The back info screen goes into contentFrame, not fragmentFrame, with slide animations
        // for entering and for popping.
        val newFragment = InfoFragment.newInstance(R.raw.hunting_ground_back_info)

        transaction.setCustomAnimations(R.anim.slide_in_left_custom, R.anim.slide_out_right_custom,
            R.anim.slide_in_right_custom, R.anim.slide_out_left_custom)
        transaction.replace(fragment.binding.contentFrame.id, newFragment, newFragment.getClassName())
        // The back stack entry is named after the root fragment, not after the info screen.
        transaction.addToBackStack(fragment.getClassName())

        transaction.commit()
    }

    override fun showPoi(groundModel: HuntingGroundModel, model: HuntingGroundPoiModel, mode: PoiMode) {
        val fragment = this.fragmentRef.get() ?: return
        if (!fragment.isAdded) {
            return
        }

        val transaction = fragment.childFragmentManager.beginTransaction()
        // The POI screen gets the ground id, the own-ground flag and the POI model, plus the mode
        // that picks how it is shown.
        val fragmentState = HuntingGroundPoiStateModel(groundModel.id, groundModel.isOwnGround, model)
        val newFragment = HuntingGroundPoiEditFragment.newInstance(fragmentState, mode)

        transaction.applyDefaultTransaction()
        transaction.add(
            fragment.binding.fragmentFrame.id,
            newFragment,
            newFragment.getClassName()
        )
        transaction.addToBackStack(newFragment.getClassName())

        transaction.commit()
    }

    override fun close() {
        val fragment = this.fragmentRef.get() ?: return
        if (!fragment.isAdded) {
            return
        }

        val transaction = fragment.childFragmentManager.beginTransaction()
        // Closing here pushes a fresh create-area map over the current screen instead of popping
        // back.
        val newFragment = HuntingGroundMapCreateAreaFragment()

        transaction.replace(fragment.binding.fragmentFrame.id, newFragment, newFragment.getClassName())
        transaction.addToBackStack(newFragment.getClassName())

        transaction.commit()
    }

    override fun openEdit(huntingGroundModel: HuntingGroundModel) {
        val fragment = this.fragmentRef.get() ?: return
        if (!fragment.isAdded) {
            return
        }

        val transaction = fragment.childFragmentManager.beginTransaction()
        // EditNoGoArea with an index, NewNoGoArea and EditHuntingGround with null, open the same
        // edit map screen in different modes.
        val newFragment = HuntingGroundMapEditAreaFragment.newInstance(huntingGroundModel, EditAreaScreenMode.NewNoGoArea, null)

        transaction.applyDefaultTransaction()
        transaction.add(
            fragment.binding.fragmentFrame.id,
            newFragment,
            newFragment.getClassName()
        )
        transaction.addToBackStack(newFragment.getClassName())
        transaction.commit()
    }

    override fun openEntryAt(huntingGroundModel: HuntingGroundModel, index: Int) {
        val fragment = this.fragmentRef.get() ?: return
        if (!fragment.isAdded) {
            return
        }

        val transaction = fragment.childFragmentManager.beginTransaction()
        val newFragment = HuntingGroundMapEditAreaFragment.newInstance(huntingGroundModel, EditAreaScreenMode.EditNoGoArea, index)

        transaction.applyDefaultTransaction()
        transaction.add(
            fragment.binding.fragmentFrame.id,
            newFragment,
            newFragment.getClassName()
        )
        transaction.addToBackStack(newFragment.getClassName())
        transaction.commit()
    }

    override fun openCreateArea() {
        val fragment = this.fragmentRef.get() ?: return
        // Only pops the top back stack entry, and does so asynchronously and without the isAdded
        // check.
        fragment.childFragmentManager.popBackStack()
    }

    override fun openShare(huntingGroundModel: HuntingGroundModel) {
        val fragment = this.fragmentRef.get() ?: return
        if (!fragment.isAdded) {
            return
        }

        val transaction = fragment.childFragmentManager.beginTransaction()
        // This opens the area editor in EditHuntingGround mode for the given ground.
        val newFragment = HuntingGroundMapEditAreaFragment.newInstance(huntingGroundModel, EditAreaScreenMode.EditHuntingGround, null)

        transaction.applyDefaultTransaction()
        transaction.add(
            fragment.binding.fragmentFrame.id,
            newFragment,
            newFragment.getClassName()
        )
        transaction.addToBackStack(newFragment.getClassName())
        transaction.commit()
    }

    override fun openMap() {
        val fragment = this.fragmentRef.get() ?: return
        val title = fragment.getString(R.string.common_no_gps_dialog_title)
        val text = fragment.getString(R.string.hunting_ground_edit_map_message)
        val infoModel = MessageDataModel(title = title, message = text)

        // show commits a transaction, and doing that after the state is saved would throw, so the
        // dialog is skipped then.
        if (fragment.isAdded && !fragment.isStateSaved) {
            val dialog = AlternativeInfoDialogFragment.newInstance(infoModel)
            dialog.show(fragment.childFragmentManager, InfoDialogFragment.getClassName())
        }
    }

    override fun openEntries() {
        // Delegates to the activity's back handling, which pops the topmost back stack entry.
        this.fragmentRef.get()?.activity?.onBackPressed()
    }

    override fun openLocation(huntingGroundModel: HuntingGroundModel, position: LatLng) {
        val fragment = this.fragmentRef.get() ?: return
        if (!fragment.isAdded) {
            return
        }

        val transaction = fragment.childFragmentManager.beginTransaction()
        // The mapper converts the ground into the diary module's ground model, so a diary entry
        // can be created at the given position.
        val diaryModel = mapper.toDiaryGround(huntingGroundModel)
        val newFragment = DiaryEntryCreateFragment.newInstance(diaryModel, position)

        transaction.applyDefaultTransaction()
        transaction.replace(fragment.binding.fragmentFrame.id, newFragment, newFragment.getClassName())
        transaction.addToBackStack(newFragment.getClassName())
        transaction.commit()
    }

    override fun openMapEdit() {
        val fragment = this.fragmentRef.get() ?: return
        if (!fragment.isAdded) {
            return
        }

        val transaction = fragment.childFragmentManager.beginTransaction()
        // Same pattern as navigateBack, but it shows the map edit info text.
        val newFragment = InfoFragment.newInstance(R.raw.hunting_ground_map_edit_info)

        transaction.setCustomAnimations(R.anim.slide_in_left_custom, R.anim.slide_out_right_custom,
            R.anim.slide_in_right_custom, R.anim.slide_out_left_custom)
        transaction.replace(fragment.binding.contentFrame.id, newFragment, newFragment.getClassName())
        transaction.addToBackStack(fragment.getClassName())

        transaction.commit()
    }

    override fun openInfo(model: HuntingGroundModel, type: HuntingGroundInfoMode) {
        val fragment = this.fragmentRef.get() ?: return
        if (!fragment.isAdded) {
            return
        }

        val transaction = fragment.childFragmentManager.beginTransaction()
        // The info mode tells the edit screen which part of the ground's info to edit.
        val newFragment = HuntingGroundInfoEditFragment.newInstance(model, type)

        transaction.applyDefaultTransaction()
        transaction.replace(fragment.binding.fragmentFrame.id, newFragment, newFragment.getClassName())
        transaction.addToBackStack(newFragment.getClassName())

        transaction.commit()
    }

    override fun openDiaryModel(entry: HuntingGroundDiaryModel) {
        val fragment = this.fragmentRef.get() ?: return
        // The screen currently in fragmentFrame decides how the updated diary entry reaches the
        // entry tabs screen.
        val lastFragment = fragment.childFragmentManager.findFragmentById(fragment.binding.fragmentFrame.id)

        val entryDetailsFragment: IHuntingGroundEntryTabsFragment? = when {
            lastFragment is DiaryEntryCreateFragment -> {
                // Removes the create screen right away, so the entry tabs screen that was under it
                // can be reached before the update is passed on.
                fragment.childFragmentManager.popBackStackImmediate()
                val current = fragment.childFragmentManager.fragments.first()
                current as? IHuntingGroundEntryTabsFragment

            }
            lastFragment is DiaryEntryMainFragment -> {
                // The entry tabs fragment is tagged by the first back stack entry
                val childFragmentManager = fragment.childFragmentManager
                // Works because each push uses the same getClassName value as tag and back stack
                // name, so entry 0's name finds the fragment pushed first.
                val mainTabsFragment = childFragmentManager.findFragmentByTag(childFragmentManager.getBackStackEntryAt(0).name)
                mainTabsFragment as? IHuntingGroundEntryTabsFragment
            }
            else -> null
        }

        // If neither case matched or the found fragment has another type, the update is dropped.
        entryDetailsFragment?.onDiaryUpdated(entry)
    }

    override fun openDiaryEntry(diary: IDiaryEntryModel) {
        val fragment = this.fragmentRef.get() ?: return
        // With no context, developer mode counts as off.
        val isDevelopers = fragment.context?.let { SystemServiceHelper.isDeveloperMode(it) } ?: false

        // Other people's diary entries open only in developer mode.
        if (!diary.isOwn && !isDevelopers) {
            return
        }

        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            // The third argument is always true here, and the ground id is null for entries
            // without a hunting ground.
            val fragmentState = DiaryEntryStateModel(diary.id, diary.isOwn, true, diary.huntingGround?.id)
            val newFragment = DiaryEntryMainFragment.newInstance(fragmentState)

            transaction.applyDefaultTransaction()
            transaction.replace(fragment.binding.fragmentFrame.id, newFragment, newFragment.getClassName())
            transaction.addToBackStack(newFragment.getClassName())

            transaction.commit()
        }
    }

    override fun openDiaryById(id: Long) {
        val fragment = this.fragmentRef.get() ?: return
        val lastFragment = fragment.childFragmentManager.findFragmentById(fragment.binding.fragmentFrame.id)

        val entryDetailsFragment: IHuntingGroundEntryTabsFragment? = when {
            // A reload happens only when the top of fragmentFrame is an entry tabs screen;
            // otherwise nothing happens.
            lastFragment is IHuntingGroundEntryTabsFragment -> lastFragment
            else -> null
        }

        entryDetailsFragment?.reload()
    }

    override fun openHuntingGroundById(id: Long) {
        val fragment = this.fragmentRef.get() ?: return
        if (!fragment.isAdded) {
            return
        }

        val transaction = fragment.childFragmentManager.beginTransaction()
        val newFragment = HuntingGroundMapFilterFragment()
        newFragment.arguments = (newFragment.arguments ?: Bundle()).apply {
            // The ground id is passed to the filter map screen under the ".data" argument key.
            putLong(".data", id)
        }

        transaction.setCustomAnimations(R.anim.slide_in_left_custom, R.anim.slide_out_right, R.anim.slide_out_right, R.anim.slide_out_left_custom)
        transaction.add(fragment.binding.fragmentFrame.id, newFragment, newFragment.getClassName())
        transaction.addToBackStack(newFragment.getClassName())

        transaction.commit()
    }

    override fun openHuntingGroundEdit(newModel: HuntingGroundModel, showMembers: Boolean) {
        val fragment = this.fragmentRef.get() ?: return

        // Synchronously drops the top screen, normally the edit screen that produced newModel,
        // before looking at what remains.
        fragment.childFragmentManager.popBackStackImmediate()
        // Reads the first fragment in the manager's list, and the result decides whether the
        // existing screen is updated or the stack is rebuilt.
        var arrayTop: Fragment? = fragment.childFragmentManager.fragments.first()

        if (arrayTop is IHuntingGroundEntryTabsFragment) {
            // The entry tabs screen is updated in place with the new id and own-ground flag, so no
            // new screen is pushed.
            arrayTop.updateState(HuntingGroundStateModel(newModel.id, newModel.isOwnGround))
        } else {
            // Pops until the first fragment is a SelteRiaTabsFragment, nothing is left, or the
            // back stack is empty, so popBackStackImmediate returning false ends the loop.
            while (arrayTop != null && arrayTop !is SelteRiaTabsFragment) {
                if (!fragment.childFragmentManager.popBackStackImmediate()) break
                arrayTop = fragment.childFragmentManager.fragments.firstOrNull()
            }

            // The ground is reopened on top of the base tabs, and showMembers decides whether the
            // members tab is selected.
            this.openHuntingGround(newModel, showMembers)
        }
    }
}
