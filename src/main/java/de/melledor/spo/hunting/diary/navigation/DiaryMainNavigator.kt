/*
 * Drives screen changes inside DiaryMainFragment by running child fragment transactions on its
 * fragment frame, while info screens are added to its content frame instead. Most methods first
 * check that the host is attached, then replace the container's fragment and push the new one on
 * the back stack under its class name, so Back returns to the previous screen. showOverview reads
 * a mode, and for one mode an entry, from the host's arguments and builds the starting screens
 * from them. editEntry and openGroupById look at the fragment currently in the container to decide
 * which screen to refresh.
 */
package de.melledor.spo.hunting.diary.navigation

import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.diary.enums.DiaryMode
import de.melledor.spo.hunting.diary.fragments.DiaryMainFragment
import de.melledor.spo.hunting.diary.fragments.DiaryTabsFragment
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryCreateFragment
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryMainFragment
import de.melledor.spo.hunting.diary.helpers.DiaryEditMapper
import de.melledor.spo.hunting.diary.models.DiaryEntryStateModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundStateModel
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundEntryTabsFragment
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.prepareTransaction
import de.melledor.spo.hunting.shared.fragments.InfoFragment

/**
 * Uses the host's child fragment manager, binding and view model and keeps no state of its own.
 */
class DiaryMainNavigator(@JvmField val fragment: DiaryMainFragment) : IDiaryMainNavigator {

    override fun openHuntingGround(huntingGroundModel: HuntingGroundModel) {
        // The child fragment manager and binding are only usable while the host is attached, so a
        // call made after detach is dropped silently.
        if(!fragment.isAdded) return

        val childFragmentManager = fragment.childFragmentManager
        val transaction = childFragmentManager.beginTransaction()
        // The state carries only the ground's id and ownership flag, and the tabs screen is
        // created with false as its second argument.
        val state = HuntingGroundStateModel(huntingGroundModel.id, huntingGroundModel.isOwnGround)
        val huntingGroundEntryTabsFragment = HuntingGroundEntryTabsFragment.newInstance(state, false)
        transaction.prepareTransaction()
        transaction.replace(containerId, huntingGroundEntryTabsFragment, huntingGroundEntryTabsFragment.className)
        transaction.addToBackStack(huntingGroundEntryTabsFragment.className)
        transaction.commit()
    }

    override fun openEntry(param: IDiaryEntryModel) {
        if(!fragment.isAdded) return

        val childFragmentManager = fragment.childFragmentManager
        val transaction = childFragmentManager.beginTransaction()
        // For example, a HuntingGroundDiaryModel whose hunting ground has id 7 yields a state with
        // the third flag true and ground id 7, while another entry type gives false and, without a
        // hunting ground, a null id.
        val state = DiaryEntryStateModel(param.id, param.isOwn, param is HuntingGroundDiaryModel, param.huntingGround?.id)
        val diaryEntryMainFragment = DiaryEntryMainFragment.newInstance(state)
        transaction.prepareTransaction()
        transaction.replace(containerId, diaryEntryMainFragment, diaryEntryMainFragment.className)
        transaction.addToBackStack(diaryEntryMainFragment.className)
        transaction.commit()
    }

    override fun showOverview() {
        // The mode is stored as JSON, and Gson returns null for a missing argument, so an absent
        // mode also ends in the empty branch.
        val mode = fragment.arguments?.getString("huntingapp:diarymain.mode")
        // an unreadable mode leaves the overview unchanged
        val data: DiaryMode? = try {
            GsonFactory.gson.fromJson(mode, DiaryMode::class.java)
        } catch (e: Exception) {
            null
        }
        when(data) {
            // The tabs screen is committed first without a back stack entry, so it becomes the
            // base that Back returns to once the create screen, pushed on top of it, is popped.
            DiaryMode.NewEntry -> {
                if(fragment.isAdded) {
                    val childFragmentManager = fragment.childFragmentManager
                    val transaction = childFragmentManager.beginTransaction()
                    val diaryTabsFragment = DiaryTabsFragment.newInstance(0)
                    transaction.replace(containerId, diaryTabsFragment, diaryTabsFragment.className)
                    transaction.commit()
                }

                if(!fragment.isAdded) return

                val childFragmentManager = fragment.childFragmentManager
                val transaction = childFragmentManager.beginTransaction()
                val diaryEntryCreateFragment = DiaryEntryCreateFragment()
                transaction.prepareTransaction()
                transaction.replace(containerId, diaryEntryCreateFragment, diaryEntryCreateFragment.className)
                transaction.addToBackStack(diaryEntryCreateFragment.className)
                transaction.commit()
            }
            // Same base-then-top order, but the entry comes from a second JSON argument parsed as
            // IDiaryEntryModel, and if it is missing or fails to parse only the tabs screen is
            // shown.
            DiaryMode.Detail -> {
                if(fragment.isAdded) {
                    val childFragmentManager = fragment.childFragmentManager
                    val transaction = childFragmentManager.beginTransaction()
                    val diaryTabsFragment = DiaryTabsFragment.newInstance(0)
                    transaction.replace(containerId, diaryTabsFragment, null)
                    transaction.commit()
                }

                val json = fragment.arguments?.getString("huntingapp:diarymain.data")
                val param: IDiaryEntryModel? = try {
                    GsonFactory.gson.fromJson(json, IDiaryEntryModel::class.java)
                } catch (e: Exception) {
                    null
                }
                if(param == null || !fragment.isAdded) return

                val childFragmentManager = fragment.childFragmentManager
                val transaction = childFragmentManager.beginTransaction()
                val state = DiaryEntryStateModel(param.id, param.isOwn, param is HuntingGroundDiaryModel, param.huntingGround?.id)
                val diaryEntryMainFragment = DiaryEntryMainFragment.newInstance(state)
                transaction.replace(containerId, diaryEntryMainFragment, diaryEntryMainFragment.className)
                transaction.addToBackStack(diaryEntryMainFragment.className)
                transaction.commit()
            }
            DiaryMode.Entries -> {
                // Entries and SelteRia differ only in the value passed to
                // DiaryTabsFragment.newInstance, 0 and 2, and neither adds a back stack entry.
                if(!fragment.isAdded) return

                val childFragmentManager = fragment.childFragmentManager
                val transaction = childFragmentManager.beginTransaction()
                val diaryTabsFragment = DiaryTabsFragment.newInstance(0)
                transaction.replace(containerId, diaryTabsFragment, null)
                transaction.commit()
            }
            DiaryMode.SelteRia -> {
                if(!fragment.isAdded) return

                val childFragmentManager = fragment.childFragmentManager
                val transaction = childFragmentManager.beginTransaction()
                val diaryTabsFragment = DiaryTabsFragment.newInstance(2)
                transaction.replace(containerId, diaryTabsFragment, null)
                transaction.commit()
            }
            null -> {}
        }
    }

    override fun navigateBack() {
        if(!fragment.isAdded) return

        val childFragmentManager = fragment.childFragmentManager
        val transaction = childFragmentManager.beginTransaction()
        // Pushes a fresh DiaryEntryCreateFragment with the same transaction as the second half of
        // the NewEntry branch; nothing is popped.
        val diaryEntryCreateFragment = DiaryEntryCreateFragment()
        transaction.prepareTransaction()
        transaction.replace(containerId, diaryEntryCreateFragment, diaryEntryCreateFragment.className)
        transaction.addToBackStack(diaryEntryCreateFragment.className)
        transaction.commit()
    }

    override fun editEntry(diaryEntry: IDiaryEntryModel) {
        // The host view model reloads before the container is inspected, whichever screen is
        // showing.
        fragment.viewModel.loadCommand.executeCommand()

        val currentFragment = fragment.childFragmentManager.findFragmentById( containerId)

        if (currentFragment is DiaryEntryMainFragment) {
            // nothing to update while an entry is shown
        } else if (currentFragment is DiaryEntryCreateFragment) {
            // The create screen is popped synchronously, so the fragment list read next already
            // reflects the screen beneath it.
            fragment.childFragmentManager.popBackStackImmediate()
            // Only the first fragment in the child manager is checked, and if it is not a
            // HuntingGroundEntryTabsFragment the as? cast yields null and no update is sent.
            val huntingGroundFragement = fragment.childFragmentManager.fragments.firstOrNull() as? HuntingGroundEntryTabsFragment
            // The edited entry is converted with a null second argument before that screen
            // receives it.
            huntingGroundFragement?.onDiaryUpdated(DiaryEditMapper.toHuntingGroundDiary(diaryEntry, null))
        }
    }

    override fun showInfo(infoFragment: InfoFragment) {
        if(!fragment.isAdded) return

        val childFragmentManager = fragment.childFragmentManager
        val transaction = childFragmentManager.beginTransaction()
        // Uses add on the content frame instead of replace on the fragment frame, so the screen
        // underneath stays in place and Back removes only the info screen.
        transaction.add(fragment.binding.contentFrame.id, infoFragment, infoFragment.className)
        transaction.addToBackStack(infoFragment.className)
        transaction.commit()
    }

    /**
     * Read from the binding on every access, so it is valid only while the host's binding exists,
     * and every replace above targets this frame.
     */
    val containerId: Int get() = fragment.binding.fragmentFrame.id

    override fun openGroupById(groupId: Long) {
        // The immediate pop runs synchronously, so the lookup below finds the screen beneath; the
        // entries are reloaded only if that fragment is a DiaryTabsFragment.
        fragment.childFragmentManager.popBackStackImmediate()
        val currentFragemt = fragment.childFragmentManager.findFragmentById(containerId)
        if(currentFragemt is DiaryTabsFragment) {
            currentFragemt.viewModel.loadCommand.executeCommand()
        }
    }

}
