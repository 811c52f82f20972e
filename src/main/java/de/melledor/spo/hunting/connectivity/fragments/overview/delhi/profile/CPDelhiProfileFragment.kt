/*
 * Shows the saved profiles as a list, lets the user select one or open its details, and applies
 * the choice from an options-menu action. Injection in onAttach fills the lateinit fields.
 * onCreate then ties the view model to disposeBag and answers each saveCommand result with the
 * apply-profile dialog. onViewCreated binds the view model and this fragment as handler, attaches
 * the adapter and starts onProfilesSetup only after its observers are registered. The apply action
 * triggers the save, then checks the shared overview view model's connection state to pick between
 * a Bluetooth dialog and an app-to-product sync.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.profile

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.delhi.CPDelhiProfileAdapter
import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSaveProfileModel
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.profile.ICPDelhiProfileNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiProfilesListHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.profile.CPDelhiProfileViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiProfileBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeList
import de.melledor.spo.hunting.shared.extensions.triggerCommand
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

class CPDelhiProfileFragment : BaseFragment<FragmentConnectedProductsDelhiProfileBinding>(),
    CPDelhiProfileAdapter.OnProfileClickListener,
    CPDelhiProfilesListHandler {

    @Inject
    lateinit var viewModel: CPDelhiProfileViewModel

    @Inject
    lateinit var overviewViewModel: CPOverviewDelhiViewModel

    @Inject
    lateinit var navigator: ICPDelhiProfileNavigator

    /**
     * Built lazily because viewModel is lateinit and only injected in onAttach, so building the
     * adapter at construction would throw; it is handed the view model's profiles list, and the
     * observer below only asks it to redraw.
     */
    private val adapter by lazy {
        CPDelhiProfileAdapter(profileViewModel.profiles, this)
    }

    val profileViewModel: CPDelhiProfileViewModel
        get() = viewModel

    override fun getLayoutResId() = R.layout.fragment_connected_products_delhi_profile
    override fun getToolbarTitle() = getString(R.string.cp_delhi_features_profiles)

    companion object {
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every injected field is set before any lifecycle
        // code reads it; setHasOptionsMenu(true) is what makes the menu callbacks below run at
        // all.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileViewModel.disposeWith(disposeBag)

        // Subscribed in onCreate rather than onViewCreated, so re-creating the view does not add a
        // second listener, and each emitted save result opens one dialog.
        profileViewModel.saveCommand.results.subscribe {
            navigator.showApplyProfileDialog()
        }.disposeWith(disposeBag)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Stored on the base fragment before the menu layout is inflated into it.
        this.menu = menu
        this.menuInflater = inflater

        inflater.inflate(R.menu.menu_delhi_cp_profile, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_delhi_cp_profile_item_apply -> {
                // The save is only triggered here and not awaited; the connection check runs right
                // after it. ConnectionState.None leads to the Bluetooth dialog, and every other
                // state starts the sync. Returning true marks the item as handled.
                triggerCommand(profileViewModel.saveCommand)

                if (overviewViewModel.connectionState.getFieldValue() == ConnectionState.None) {
                    navigator.showBluetoothDisabledDialog()
                } else {
                    overviewViewModel.onAppToProductSync()
                }

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setVariable(BR.viewModel, profileViewModel)
        binding.handler = this
        binding.profilesList.adapter = adapter

        // Any change to profiles redraws the whole list, and the loading observer inflates the
        // loading menu layout.
        profileViewModel.profiles.observeList { adapter.notifyDataSetChanged() }
        profileViewModel.loading.observeBoolean { inflateMenu(R.menu.menu_delhi_cp_loading) }

        // Runs last so that the observers above are already in place for whatever the setup
        // changes.
        profileViewModel.onProfilesSetup()
    }

    /**
     * Selecting a profile only updates the view model; opening details passes just the profile's
     * id to the navigator.
     */
    override fun onProfileSelected(profile: DelhiSaveProfileModel) {
        profileViewModel.selectProfile(profile)
    }

    override fun onProfileDetailsRequested(profile: DelhiSaveProfileModel) {
        navigator.openTab(profile.id)
    }

    override fun onProfilesLoaded() {
        navigator.showErrorMessage()
    }
}
