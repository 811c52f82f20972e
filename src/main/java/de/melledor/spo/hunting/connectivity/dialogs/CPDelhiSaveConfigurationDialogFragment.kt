/*
 * Lets the user pick one of the view model's save profiles and confirm saving it. Injection in
 * onAttach fills viewModel before the lazy adapter first reads viewModel.profiles, so the adapter
 * and the view model share that one list. Picking a profile swaps list entries for copies with
 * isSelected changed, and the list observer registered in initData redraws the adapter on each
 * change. The save button stamps saveTriggered with the current time and closes the dialog.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.delhi.CPDelhiSaveProfileAdapter
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSaveProfileModel
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiSaveConfigurationViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.databinding.DialogDelhiGeneralSettingsSaveAsProfileBinding
import de.melledor.spo.hunting.shared.extensions.observeList
import java.util.Date
import javax.inject.Inject

class CPDelhiSaveConfigurationDialogFragment :
    BaseDialogFragment<DialogDelhiGeneralSettingsSaveAsProfileBinding>(), CPDelhiSaveProfileAdapter.OnProfileClickListener{
    @Inject
    lateinit var viewModel: CPDelhiSaveConfigurationViewModel

    override fun getLayoutId(): Int = R.layout.dialog_delhi_general_settings_save_as_profile

    private val adapter: CPDelhiSaveProfileAdapter by lazy { CPDelhiSaveProfileAdapter(viewModel.profiles, this) }

    companion object {
    }

    override fun onAttach(context: Context) {
        // Must run before super.onAttach so the injected view model exists before any lifecycle
        // code reaches it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onProfileSelected(profile: DelhiSaveProfileModel) {
        viewModel.loading.setBooleanValue(true)

        // Data-class equality: tapping the entry that is already the stored selected copy leaves
        // the list as it is, though loading is still set.
        if (viewModel.selectedProfile != profile) {
            // Replace the previously selected profile with an unselected copy at its position
            viewModel.selectedProfile?.let {
                viewModel.profiles.remove(it)
                // Positions come from ids: a profile with id 3 goes back in at index 2, so ids are
                // expected to match list order starting at 1.
                viewModel.profiles.add(it.id -1, it.copy(isSelected = false))
                viewModel.selectedProfile = null
            }

            viewModel.profiles.remove(profile)
            // The stored selection is the flagged copy placed in the list, not the tapped
            // instance.
            viewModel.selectedProfile = profile.copy(isSelected = true).apply {
                viewModel.profiles.add(profile.id -1, this)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        viewModel.onProfilesSetup()
        binding.profileList.adapter = adapter
        binding.secondaryButton.setOnClickListener { dismiss() }
        binding.saveButton.setOnClickListener {
            viewModel.saveTriggered.set(Date())
            dismiss()
        }
    }

    override fun initData() {
        destroyDisposables.add(viewModel.disposables)
        viewModel.profiles.observeList { adapter.notifyDataSetChanged() }
    }
}
