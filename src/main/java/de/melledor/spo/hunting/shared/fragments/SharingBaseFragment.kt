/*
 * Screen for choosing which friends an entry is shared with; subclasses supply the view model, the
 * navigator and a binding variable id. The view model's entryCommand saves the choice: success
 * marks the screen as settled and opens the entry, while an error shows a snackbar and makes
 * leaving ask again. Back presses and home navigation events both go through handleBackPressed,
 * which compares the saved members with the current selection. If they differ, a discard dialog
 * appears, and confirming it sets discardConfirmed and leaves the screen.
 */
package de.melledor.spo.hunting.shared.fragments

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.databinding.FragmentSharingBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.adapters.SharingAdapter
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.listeners.SimpleTextWatcher
import de.melledor.spo.hunting.shared.models.sharing.ISharingEntryModel
import de.melledor.spo.hunting.shared.navigators.ISharingBaseNavigator
import de.melledor.spo.hunting.shared.viewmodels.SharingBaseViewModel
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.greenrobot.eventbus.Subscribe

/**
 * Base screen for sharing an entry with friends.
 */
abstract class SharingBaseFragment<T : ISharingEntryModel> : BaseFragment<FragmentSharingBinding>(),
    OnBackPressedListener, DoubleAnswerQuestionDialogCallback {

    companion object {
        /**
         * Identifies the discard question, so onConfirmed reacts to this dialog only.
         */
        private const val discardDialogId = 16L

        const val noRequestCode = 0
    }

    abstract fun getViewModel(): SharingBaseViewModel<T>

    abstract fun getBindingVariableId(): Int

    abstract fun getNavigator(): ISharingBaseNavigator<T>

    override fun getLayoutResId() = R.layout.fragment_sharing

    override fun shouldRegisterEventBus() = true

    /**
     * While true, leaving skips the discard check. It is set by a commit, a successful save or a
     * confirmed discard, and cleared by a save error.
     */
    private var discardConfirmed = false

    /**
     * Returns true to consume the back press (the dialog is shown), or false to let normal back
     * navigation go on.
     */
    override fun handleBackPressed() : Boolean {
        return if (discardConfirmed) {
            changeHomeIcon(false, true)
            false

        } else {
            val selectedFriends = getViewModel().members?.map { sharingViewModel -> sharingViewModel.member.id }
            val newSelected = getViewModel().friends.filter { vm -> vm.selected.getBooleanValue() }.map { vm -> vm.user.id }

            // Asks to discard when there are no members, the counts differ, or a selected id is
            // not a member. For example, members [1,2] with selection [2,3] asks, while [2,1]
            // passes, since order is ignored.
            if (selectedFriends == null || selectedFriends.size != newSelected.size || selectedFriends.toSet().containsAll(newSelected) == false) {
                getNavigator().showConfirmDialog(discardDialogId)
                true

            } else {
                changeHomeIcon(false, true)
                false
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every path that leaves the screen calls changeHomeIcon with the reversed arguments
        // (false, true).
        changeHomeIcon(true, false)
        getViewModel().addToDisposeBag(disposeBag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(getViewModel())
        binding.setSharingCount(getBindingVariableId())
        setHasOptionsMenu(true)

        val disposable = getViewModel().entryCommand.success.subscribe { entry ->
            discardConfirmed = true
            changeHomeIcon(false, true)
            getNavigator().navigateToEntry(entry)
        }

        disposable.addToDisposeBag(disposeBag)

        val disposable2 = getViewModel().entryCommand.errors.subscribe {
            discardConfirmed = false
            Snackbar.make(binding.constraintLayout, getString(R.string.commonError), Snackbar.LENGTH_SHORT).show()
        }

        disposable2.addToDisposeBag(disposeBag)

        // The adapter shows friendsSnapshot, which the search field below refills.
        binding.recyclerView.adapter = SharingAdapter(getViewModel().friendsSnapshot, getViewModel())

        binding.button.setOnClickListener {
            // Set on commit, so leaving no longer asks to discard, even before the result arrives;
            // set before executing, so an error that arrives at once clears it again.
            discardConfirmed = true
            getViewModel().entryCommand.execute(Unit)
        }

        binding.checkBox.setOnClickListener {
            with(getViewModel()) {
                allSelected.set(binding.checkBox.isChecked)

                // Applies to all friends, including those hidden by the name filter. The full
                // refresh is needed because the flags change outside the adapter.
                friends.forEach { friend -> friend.selected.set(allSelected.get()) }

                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        binding.editText.addTextChangedListener(SimpleTextWatcher {
            val text = it?.toString().orEmpty()
            // Shows only the friends whose full name contains the entered text, ignoring case.
            with(getViewModel()) {
                friendsSnapshot.clear()
                friendsSnapshot.addAll(friends.filter { friend ->
                    friend.user.fullName.lowercase().contains(text.lowercase())
                })
            }
        })

        KeyboardVisibilityEvent.setEventListener(requireActivity()) { _ -> }
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        // When the check does not consume the event, the activity's own back handling runs.
        if (!handleBackPressed()) {
            activity?.onBackPressed()
        }
    }

    /**
     * Dismissing keeps the user here and leaves discardConfirmed unchanged.
     */
    override fun onDismissed(questionId: Long) {}

    override fun onConfirmed(questionId: Long) {
        if (questionId == discardDialogId) {
            // Set before going back, so the back press that follows passes handleBackPressed
            // instead of reopening the dialog.
            discardConfirmed = true
            changeHomeIcon(false, true)

            // Skips navigation if the fragment is no longer attached when the answer arrives.
            if (isAdded) {
                activity?.onBackPressed()
            }
        }
    }
}
