/*
 * Shows the dashboard settings: several lists backed by view-model collections and checkboxes that
 * switch dashboard sections on or off. It injects from the parent DashboardMainFragment's
 * component in onCreate, so it has to be placed under that fragment. onCreateView loads the
 * settings, gives each list an adapter whose callback runs one save command, and sends checkbox
 * changes to the view model's visibility methods. When visibility was updated, back navigation
 * asks the parent to reload the dashboard, and the home event from the event bus triggers a back
 * press.
 */
package de.melledor.spo.hunting.dashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.adapters.SettingsAdapter
import de.melledor.spo.hunting.dashboard.viewmodels.DashboardSettingsViewModel
import de.melledor.spo.hunting.databinding.FragmentDashboardSettingsBinding
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.KeyboardHelper
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class DashboardSettingsFragment : BaseFragment<FragmentDashboardSettingsBinding>(), OnBackPressedListener {

    @Inject
    lateinit var viewModel: DashboardSettingsViewModel

    companion object {

        /**
         * Fixed size is off because the entry counts vary, and nested scrolling is off so the
         * enclosing scroll container does the scrolling.
         */
        fun setupRecyclerView(recyclerView: RecyclerView, adapter: SettingsAdapter) {
            recyclerView.setHasFixedSize(false)
            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Always returns false, so the default back handling still runs after the optional refresh.
     */
    override fun handleBackPressed(): Boolean {
        if (viewModel.isUpdatingVisibility) {
            if (parentFragment is IDashboardMain) {
                (parentFragment as IDashboardMain).refreshDashboard()
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        changeHomeIcon(true, false)

        binding.viewModel = viewModel
        // Settings are loaded before the adapters are built over the view model's lists.
        viewModel.loadSettingsCommand.execute(null)

        // The lambda handed to each adapter runs exactly one save command of the view model.
        setupRecyclerView(binding.firstRecyclerView, SettingsAdapter(viewModel.huntingGroundEntries) {
            viewModel.saveBallisticSettingsCommand.execute(null)
        })
        setupRecyclerView(binding.secondRecyclerView, SettingsAdapter(viewModel.productEntries) {
            viewModel.saveConnSettingsCommand.execute(null)
        })
        setupRecyclerView(binding.thirdRecyclerView, SettingsAdapter(viewModel.diaryEntries) {
            viewModel.saveMyProductsSettingsCommand.execute(null)
        })
        setupRecyclerView(binding.fourthRecyclerView, SettingsAdapter(viewModel.locationEntries) {
            viewModel.saveForecastSettingsCommand.execute(null)
        })
        setupRecyclerView(binding.fifthRecyclerView, SettingsAdapter(viewModel.compassEntries) {
            viewModel.saveSelteRiaSettingsCommand.execute(null)
        })
        setupRecyclerView(binding.sixthRecyclerView, SettingsAdapter(viewModel.mapEntries) {
            viewModel.saveHuntingDiarySetingsCommand.execute(null)
        })

        // Posting runs the reset after layout, once the lists have been measured and could have
        // moved the scroll position.
        binding.root.post {
            binding.root.scrollTo(0, 0)
        }

        // checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the
        // index becomes 0 when fine location is granted and -1 when it is not.
        viewModel.selectedLocationIndex.set(
            ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
        )

        // Binding wires the @OnClick method below to views in the root.
        ButterKnife.bind(this, binding.root)

        binding.thirdCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateMapVisibility(isChecked)
        }

        binding.firstCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateGroundVisibility(isChecked)
        }

        binding.fourthCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateCompassVisibility(isChecked)
        }

        binding.secondCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateBallisticVisibility(isChecked)
        }

        binding.fifthCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateLocationVisibility(isChecked)
        }
        return binding.root
    }

    /**
     * Delivered only because shouldRegisterEventBus returns true. The cast requires MainActivity
     * to be the host.
     */
    @Subscribe
    fun onHomeNavigationSelected(homeNavigationSelectedEvent: HomeNavigationSelectedEvent) {
        changeHomeIcon(false, true)
        (activity as MainActivity).onBackPressed()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_dashboard_settings
    }

    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    /**
     * The cast throws if the parent is not a DashboardMainFragment. Injection here happens before
     * onCreateView uses the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (parentFragment as DashboardMainFragment).getDashboardComponent().injectSettingsFragment(this)
    }

    @OnClick
    fun onLayoutCLick() {
        // Hides the soft keyboard when the bound layout is clicked.
        KeyboardHelper.hideKeyboard(activity)
    }
}
