/*
 * Manages the stack of screens inside the container frame of DiaryEntryMainFragment. The details
 * root fragment is added first without a back stack entry. Sharing and editing are then added
 * above it on the back stack, each hiding whatever currently fills the container, so popping
 * returns to the details. refreshEntry and applyDetailsState re-run the details view model's
 * initialize command with the state stored in its arguments. Hunting-ground and group requests are
 * forwarded to the root diary navigator.
 */
package de.melledor.spo.hunting.diary.navigation.tabs

import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.FragmentContainerBinding
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryDetailsRootFragment
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryMainFragment
import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntryEditFragment
import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntrySharingFragment
import de.melledor.spo.hunting.diary.models.DiaryEntryStateModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.navigation.IDiaryMainNavigator
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.applyDefaultAnimations

class DiaryEntryMainNavigator(private val fragment: DiaryEntryMainFragment, private val root: IDiaryMainNavigator) : IDiaryEntryMainNavigator {

    /**
     * No addToBackStack here, so the details form the base of the container and back-stack pops
     * inside it never remove them.
     */
    override fun showEntryDetails(data: DiaryEntryStateModel) {
        val detailsFragment = DiaryEntryDetailsRootFragment.newInstance(data, DiaryEntryDetailsRootFragment.StartMode.Default)

        fragment.apply {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    add(getContainerId(), detailsFragment, detailsFragment.getClassName())
                    commit()
                }
            }
        }
    }

    override fun refreshEntry(entry: IDiaryEntryModel, showSnackbar: Boolean) {
        // Pop the back stack until the details fragment is shown in the container again
        var detailsFragment: DiaryEntryDetailsRootFragment?
        do {
            // The loop stops when the details are the container's top fragment, when state is
            // already saved (popping then would throw), or when nothing is left to pop. For
            // example, with edit over sharing over details, two pops happen.
            detailsFragment = getDetailsFragment()
        } while (null == detailsFragment && !fragment.isStateSaved && fragment.childFragmentManager.popBackStackImmediate())

        // If the details were never reached, nothing is re-initialized, but the snackbar and the
        // root call below still run.
        detailsFragment?.let { currentFragment ->
            currentFragment.arguments?.let { args ->
                args.getParcelable<DiaryEntryStateModel>(".data")?.let { state ->
                    currentFragment.viewModel.initializeCommand.execute(state)
                }
            }
        }
        // The snackbar is anchored to the fragment's binding root.
        if (showSnackbar) {
            Snackbar.make(fragment.binding.root, R.string.diary_save_successful, Snackbar.LENGTH_SHORT).show()
        }
        // This runs on every refresh, whether or not the snackbar was shown.
        root.editEntry(entry)
    }

    override fun showSharing(data: IDiaryEntryModel) {
        fragment.apply {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    val sharingFragment = DiaryEntrySharingFragment().apply {
                        // Existing arguments are kept and extended. The entry is serialized as
                        // JSON against the IDiaryEntryModel interface type and stored under
                        // ".data".
                        arguments = (arguments ?: Bundle()).apply {
                            putString(".data", GsonFactory.gson.toJson(data, IDiaryEntryModel::class.java))
                        }
                    }

                    applyDefaultAnimations()
                    // The covered details are hidden (shown again when the entry is popped), so they
                    // are not offered the toolbar items while this screen is on top.
                    childFragmentManager.findFragmentById(getContainerId())?.let { hide(it) }
                    add(getContainerId(), sharingFragment, sharingFragment.getClassName())
                    // Popping this entry reverses both the hide and the add of this one
                    // transaction.
                    addToBackStack(sharingFragment.getClassName())
                    commit()
                }
            }
        }
    }

    /**
     * Re-initializes the details from their argument state without popping anything. It does
     * nothing if the details are not the container's current top fragment.
     */
    override fun applyDetailsState() {
        getDetailsFragment()?.let { detailsFragment ->
            detailsFragment.arguments?.let { arguments ->
                arguments.getParcelable<DiaryEntryStateModel>(".data")?.let { model ->
                    detailsFragment.viewModel.initializeCommand.execute(model)
                }
            }
        }
    }

    override fun editEntry(data: IDiaryEntryModel) {
        val editFragment = DiaryEntryEditFragment().apply {
            // The edit screen reads the entry under "bundle:DATA_KEY", not under the ".data" key
            // the sharing screen gets.
            arguments = (arguments ?: Bundle()).apply {
                putString("bundle:DATA_KEY", GsonFactory.gson.toJson(data, IDiaryEntryModel::class.java))
            }
        }

        fragment.apply {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    applyDefaultAnimations()
                    // The hidden top is restored when this entry is popped, which is what lets
                    // refreshEntry pop its way back down to the details.
                    childFragmentManager.findFragmentById(getContainerId())?.let { hide(it) }
                    add(getContainerId(), editFragment, editFragment.getClassName())
                    addToBackStack(editFragment.getClassName())
                    commit()
                }
            }
        }
    }

    override fun openHuntingGround(huntingGround: HuntingGroundModel) {
        root.openHuntingGround(huntingGround)
    }

    override fun openGroupById(id: Long) {
        root.openGroupById(id)
    }

    /**
     * findFragmentById returns the fragment most recently added to the container, so this is null
     * whenever sharing or edit sits on top.
     */
    private fun getDetailsFragment(): DiaryEntryDetailsRootFragment? {
        return fragment.childFragmentManager.findFragmentById(getContainerId()) as? DiaryEntryDetailsRootFragment
    }

    /**
     * The cast throws if the fragment's binding is not a FragmentContainerBinding. Every
     * transaction in this class targets this frame.
     */
    fun getContainerId(): Int {
        return (fragment.binding as FragmentContainerBinding).fragmentFrame.id
    }

}
