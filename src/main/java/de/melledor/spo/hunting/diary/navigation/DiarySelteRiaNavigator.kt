/*
 * Routes the hunting-ground navigation requests of a diary host fragment into that fragment's own
 * child fragment manager. Most screen openings turn the given ground into a state model or
 * arguments, create the target through its factory, and add or replace it in the host's fragment
 * frame with a back stack entry named by the class name. Two info screens replace the content
 * frame instead. Several methods pop the child back stack and then notify whatever fragment sits
 * first or is found by tag, so they depend on the stack the opening calls built. The host is held
 * weakly and re-read on every call, and openTabs and close do nothing.
 */
package de.melledor.spo.hunting.diary.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.diary.fragments.DiaryMainFragment
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryCreateFragment
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryMainFragment
import de.melledor.spo.hunting.diary.fragments.tabs.IDiaryEntryMainFragment
import de.melledor.spo.hunting.diary.models.DiaryEntryStateModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundPoiStateModel
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundStateModel
import de.melledor.spo.hunting.selteria.presentation.models.consts.EditAreaScreenMode
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundMode
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundInfoEditFragment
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
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.prepareTransaction
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import java.lang.ref.WeakReference

class DiarySelteRiaNavigator(fragment: DiaryMainFragment, private val mapper: SelteRiaMapper) : ISelteRiaNavigator {
    /**
     * Held weakly so the navigator does not keep the host fragment alive; every method re-reads it
     * and a cleared reference turns the call into a no-op.
     */
    private val fragmentRef = WeakReference(fragment)
    override fun openEntries() {
        // Hands the request to the hosting activity's back handling; a cleared reference or a
        // detached fragment (null activity) skips it.
        fragmentRef.get()?.activity?.onBackPressed()
    }

    override fun openMap() {
        // Shows an explanatory dialog in the host's child fragment manager rather than opening a
        // map screen; the dialog's tag is taken from InfoDialogFragment's class name.
        fragmentRef.get()?.let { fragment ->
            val messageModel = MessageDataModel(title = fragment.getString(R.string.message_dialog_title_edit_map), message = fragment.getString(R.string.hunting_ground_edit_map_message))
            val infoDialog = AlternativeInfoDialogFragment.newInstance(messageModel)
            infoDialog.show(fragment.childFragmentManager, InfoDialogFragment.getClassName())
        }
    }

    override fun openTabs() {
        // Do nothing
    }

    override fun showPoi(groundModel: HuntingGroundModel, model: HuntingGroundPoiModel, mode: PoiMode) {
        val originFragment = fragmentRef.get()
        // Resolving null gives false here, so a collected or detached host ends the call before
        // its child fragment manager or binding is touched; the same guard is used by most
        // openings below.
        if (originFragment?.isAdded == true) {
            val transaction = originFragment.childFragmentManager.beginTransaction()
            // The point of interest screen only receives the ground's id and own-ground flag
            // together with the point model, not the whole ground.
            val stateModel = HuntingGroundPoiStateModel(groundModel.id, groundModel.isOwnGround, model)
            val fragment = HuntingGroundPoiEditFragment.newInstance(stateModel, mode)
            transaction.prepareTransaction()
            // The screen is added rather than replaced, so the view below stays in the frame and
            // popping this entry just removes the editor; the back stack entry name equals the
            // tag.
            transaction.add(originFragment.binding.fragmentFrame.id, fragment, fragment.getClassName()).addToBackStack(fragment.getClassName())
            transaction.commit()
        }
    }

    override fun close() {
        // Do nothing
    }

    override fun openInfoEdit(groundModel: HuntingGroundModel) {
        val originFragment = fragmentRef.get()
        if (originFragment?.isAdded == true) {
            val transaction = originFragment.childFragmentManager.beginTransaction()
            // Unlike the point screen, the whole ground model is passed to the members edit
            // fragment.
            val fragment = HuntingGroundMembersEditFragment.newInstance(groundModel)
            transaction.prepareTransaction()
            transaction.add(originFragment.binding.fragmentFrame.id, fragment, fragment.getClassName()).addToBackStack(fragment.getClassName())
            transaction.commit()
        }
    }

    override fun openMapEdit() {
        val originFragment = fragmentRef.get()
        if (originFragment?.isAdded == true) {
            val transaction = originFragment.childFragmentManager.beginTransaction()
            val infoFragment = InfoFragment.newInstance(R.raw.hunting_ground_map_edit_info)
            // The four resources are the enter, exit, pop-enter and pop-exit animations, so going
            // back plays the reverse pair.
            transaction.setCustomAnimations(R.anim.appear, R.anim.disappear, R.anim.appear_back, R.anim.disappear_back)
            val containerId = originFragment.binding.contentFrame.id
            // Targets the content frame, not the fragment frame used elsewhere, and swaps in an
            // info page built from a raw resource.
            transaction.replace(containerId, infoFragment, infoFragment.getClassName())
            // The entry is named after the host's class, not the info fragment's, so finding it by
            // that name gives the host, while popping it restores the previous content.
            transaction.addToBackStack(originFragment.getClassName())

            transaction.commit()
        }
    }

    override fun openLocation(huntingGroundModel: HuntingGroundModel, position: LatLng) {
        val originFragment = fragmentRef.get()
        if (originFragment?.isAdded == true) {
            val transaction = originFragment.childFragmentManager.beginTransaction()
            // The mapper converts the ground into the diary's own ground form, which the create
            // screen takes together with the given position.
            val diaryGround = mapper.toDiaryGround(huntingGroundModel)
            val createFragment = DiaryEntryCreateFragment.newInstance(diaryGround, position)
            transaction.prepareTransaction()
            // Replacing removes the current frame content until this entry is popped;
            // openDiaryModel relies on this by popping once when it finds the create screen in the
            // frame.
            transaction.replace(originFragment.binding.fragmentFrame.id, createFragment, createFragment.getClassName()).addToBackStack(createFragment.getClassName())
            transaction.commit()
        }
    }

    override fun openEdit(huntingGroundModel: HuntingGroundModel) {
        val originFragment = fragmentRef.get()
        if (originFragment?.isAdded == true) {
            val fragmentManager = originFragment.childFragmentManager.beginTransaction()
            val fragment = HuntingGroundMapEditAreaFragment
                .newInstance(huntingGroundModel, EditAreaScreenMode.NewNoGoArea, null)
            fragmentManager.prepareTransaction()
            fragmentManager.add(originFragment.binding.fragmentFrame.id, fragment, fragment.getClassName()).addToBackStack(fragment.getClassName())
            fragmentManager.commit()
        }
    }

    override fun navigateBack() {
        val originFragment = fragmentRef.get()
        if (originFragment?.isAdded == true) {
            val transaction = originFragment.childFragmentManager.beginTransaction()
            val infoFragment = InfoFragment.newInstance(R.raw.hunting_ground_back_info)
            transaction.setCustomAnimations(R.anim.appear, R.anim.disappear, R.anim.appear_back, R.anim.disappear_back)
            val containerId = originFragment.binding.contentFrame.id
            transaction.replace(containerId, infoFragment, infoFragment.getClassName())
            transaction.addToBackStack(originFragment.getClassName())
            transaction.commit()
        }
    }

    override fun openDiaryEntry(diary: IDiaryEntryModel) {
        val fragment = fragmentRef.get()
        if (fragment?.isAdded == true) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val huntingGround = diary.huntingGround
            // The entry is marked as coming from a hunting ground, and the ground id stays null
            // when the diary entry has no ground.
            val model = DiaryEntryStateModel(diary.id, diary.isOwn, isFromHuntingGround = true, huntingGroundId = huntingGround?.id)
            val mainFragment = DiaryEntryMainFragment.newInstance(model)
            transaction.prepareTransaction()
            transaction.replace(fragment.binding.fragmentFrame.id, mainFragment, mainFragment.getClassName()).addToBackStack(mainFragment.getClassName())
            transaction.commit()
        }
    }

    override fun openEntryAt(huntingGroundModel: HuntingGroundModel, index: Int) {
        val originFragment = fragmentRef.get()
        if (originFragment?.isAdded == true) {
            val fragmentManager = originFragment.childFragmentManager.beginTransaction()
            val fragment = HuntingGroundMapEditAreaFragment
                .newInstance(huntingGroundModel, EditAreaScreenMode.EditNoGoArea, index)
            fragmentManager.prepareTransaction()
            fragmentManager.add(originFragment.binding.fragmentFrame.id, fragment, fragment.getClassName()).addToBackStack(fragment.getClassName())
            fragmentManager.commit()
        }
    }

    override fun openShare(huntingGroundModel: HuntingGroundModel) {
        val originFragment = fragmentRef.get()
        if (originFragment?.isAdded == true) {
            val fragmentManager = originFragment.childFragmentManager.beginTransaction()
            val fragment = HuntingGroundMapEditAreaFragment.newInstance(huntingGroundModel, EditAreaScreenMode.EditHuntingGround, null)
            fragmentManager.prepareTransaction()
            fragmentManager.add(originFragment.binding.fragmentFrame.id, fragment, fragment.getClassName()).addToBackStack(fragment.getClassName())
            fragmentManager.commit()
        }
    }

    override fun openHuntingGround(model: HuntingGroundModel, expanded: Boolean) {
        val originFragment = fragmentRef.get()
        if (originFragment?.isAdded == true) {
            val transaction = originFragment.childFragmentManager.beginTransaction()
            val huntingGroundStateModel = HuntingGroundStateModel(model.id, model.isOwnGround)
            // The expanded flag is passed unchanged to the tabs fragment; openHuntingGroundEdit
            // reaches this method after it has cleaned up the stack.
            val fragment = HuntingGroundEntryTabsFragment.newInstance(huntingGroundStateModel, expanded)

            transaction.prepareTransaction()
            transaction.replace(originFragment.binding.fragmentFrame.id, fragment, fragment.getClassName()).addToBackStack(fragment.getClassName())
            transaction.commit()
        }
    }

    override fun openMembersEdit() {
        // Opens nothing; it re-runs the host view model's load command, and the chain of ?. calls
        // skips it when the host or any link is null.
        fragmentRef.get()?.viewModel?.loadCommand?.executeCommand()
    }

    override fun openMembers(groundModel: HuntingGroundModel) {
        val originFragment = fragmentRef.get()
        if (originFragment?.isAdded == true) {
            val transaction = originFragment.childFragmentManager.beginTransaction()
            val fragment = HuntingGroundMessageBoardRootFragment.newInstance(groundModel)
            transaction.prepareTransaction()
            // Replaces the frame with the message board root for the given ground; back restores
            // the previous screen.
            transaction.replace(originFragment.binding.fragmentFrame.id, fragment, fragment.getClassName()).addToBackStack(fragment.getClassName())
            transaction.commit()
        }
    }

    override fun openCreateArea() {
        val originFragment = fragmentRef.get()
        originFragment?.let {
            val fragmentManager = it.childFragmentManager
            // With two or fewer entries, one pop returns toward the host's own list, which is then
            // refreshed in place. With more, a new root is handed to the activity instead.
            // Example: with 2 entries, 1 remains after the pop. With 0 the pop does nothing and
            // both refresh steps still run.
            if (fragmentManager.backStackEntryCount <= 2) {
                fragmentManager.popBackStackImmediate()
                // Only the first child in the manager's list is checked; if it does not implement
                // IDiaryEntryMainFragment, only the view model reload below happens.
                val fragment = fragmentManager.fragments.firstOrNull() as? IDiaryEntryMainFragment
                fragment?.refresh()
                it.viewModel.loadCommand.executeCommand()
            } else {
                val activity = originFragment.activity as? MainActivity
                // Hands a new SelteRia root in Entries mode to the activity; if the activity is
                // not a MainActivity, nothing happens.
                activity?.onMainSectionSelected(SelteRiaRootFragment.newInstance(HuntingGroundMode.Entries))
            }
        }
    }

    override fun openInfo(model: HuntingGroundModel, type: HuntingGroundInfoMode) {
        val fragmentRef = this.fragmentRef.get()
        if (fragmentRef?.isAdded == true) {
            val transaction = fragmentRef.childFragmentManager.beginTransaction()
            // The mode value is handed to the edit fragment unchanged; this method only places it
            // and records the back stack entry.
            val fragment = HuntingGroundInfoEditFragment.newInstance(model, type)
            transaction.prepareTransaction()
            transaction.replace(fragmentRef.binding.fragmentFrame.id, fragment, fragment.getClassName()).addToBackStack(fragment.getClassName())
            transaction.commit()
        }
    }

    override fun openHuntingGroundById(id: Long) {
        val fragmentRef = this.fragmentRef.get()
        if (fragmentRef?.isAdded == true) {
            val transaction = fragmentRef.childFragmentManager.beginTransaction()
            val existingFragment = HuntingGroundMapFilterFragment()
            // A freshly constructed fragment has no arguments, so a new Bundle is created and the
            // id is stored under the ".data" key for the filter fragment to read.
            val args = existingFragment.arguments ?: Bundle()
            args.putLong(".data", id)
            existingFragment.arguments = args
            // Uses its own animation set, unlike the other openings, and adds on top so the
            // frame's current view stays below.
            transaction.setCustomAnimations(R.anim.appear, R.anim.appear_up, R.anim.appear_up, R.anim.disappear_back)
            transaction.add(fragmentRef.binding.fragmentFrame.id, existingFragment, existingFragment.getClassName()).addToBackStack(existingFragment.getClassName())
            transaction.commit()
        }
    }

    override fun openDiaryModel(entry: HuntingGroundDiaryModel) {
        fragmentRef.get()?.let { ref ->
            val manager = ref.childFragmentManager ?: return
            // This method has no isAdded check; it works from whatever fragment currently fills
            // the fragment frame.
            val fragment = manager.findFragmentById(ref.binding.fragmentFrame.id)
            var tabFragment: IHuntingGroundEntryTabsFragment? = null
            // After the create screen is popped, the first child in the list is taken as the tabs
            // screen to notify, which matches the replace done by openLocation.
            if (fragment is DiaryEntryCreateFragment) {
                manager.popBackStackImmediate()
                tabFragment = manager.fragments.first() as? IHuntingGroundEntryTabsFragment
            } else if (fragment is DiaryEntryMainFragment) {
                // The bottom back stack entry is looked up by name, which works because the
                // openings name each entry with the same string they use as the tag.
                val mainFragment = ref.childFragmentManager.findFragmentByTag(ref.childFragmentManager.getBackStackEntryAt(0).name)
                tabFragment = mainFragment as? IHuntingGroundEntryTabsFragment
            }
            // Any other frame content leaves tabFragment null, so the update is dropped.
            tabFragment?.onDiaryUpdated(entry)
        }
    }

    override fun openDiaryById(id: Long) {
        fragmentRef.get()?.let { ref ->
            val manager = ref.childFragmentManager ?: return
            val fragment = manager.findFragmentById(ref.binding.fragmentFrame.id)
            // Only a tabs screen currently in the frame reloads itself; any other content leaves
            // the call without effect.
            if (fragment is IHuntingGroundEntryTabsFragment) {
                fragment.reload()
            }
        }
    }

    override fun openHuntingGroundEdit(newModel: HuntingGroundModel, expanded: Boolean) {
        // Returns at once when the host is gone; otherwise the top entry is always popped before
        // the first child is inspected.
        val manager = fragmentRef.get()?.childFragmentManager ?: return
        manager.popBackStackImmediate()
        val firstFragment = manager.fragments.first()
        // If the popped stack already shows a tabs screen first, its state is updated in place and
        // no new transaction is made.
        if (firstFragment is IHuntingGroundEntryTabsFragment) {
            val groundStateModel = HuntingGroundStateModel(newModel.id, newModel.isOwnGround)
            firstFragment.updateState(groundStateModel)
        } else {
            var currentFragment: Fragment? = firstFragment
            // Repeats until the first child is a SelteRiaTabsFragment, the fragment list is empty
            // or nothing is left to pop; the ground is then opened fresh on top.
            while (currentFragment != null && (currentFragment !is SelteRiaTabsFragment)) {
                // popBackStackImmediate returns false once the stack is empty, which ends the loop
                // even if no SelteRiaTabsFragment was reached.
                if (!manager.popBackStackImmediate()) break
                currentFragment = manager.fragments.firstOrNull()
            }
            // After the loop, whichever way it ended, the ground is opened again through
            // openHuntingGround, which replaces the frame and pushes a new entry.
            openHuntingGround(newModel, expanded)
        }
    }
}
