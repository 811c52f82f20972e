/*
 * Hosts a view pager with a tab strip whose selected tab, page state and two list modes live in
 * the injected view model. onCreate injects first. It then restores those values from a JSON
 * bundle entry, or on first creation takes the start tab from the arguments written by
 * newInstance. onSaveInstanceState writes the same JSON back. onCreateView builds the adapter and
 * tabs and binds the first two tab badges to the busy and refreshing flags, which are cleared when
 * the matching page is shown.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.boolValue
import de.melledor.spo.hunting.core.extensions.fieldValue
import de.melledor.spo.hunting.core.extensions.intValue
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundTabsBinding
import de.melledor.spo.hunting.databinding.LayoutNotifiableTabBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.domain.models.consts.ListMode
import de.melledor.spo.hunting.selteria.presentation.adapters.SelteRiaTabsAdapter
import de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaTabsHandler
import de.melledor.spo.hunting.selteria.presentation.models.SelteRiaTabsState
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundMode
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaTabsNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundEntriesFragment
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundSharedEntriesFragment
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaTabsViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.OnPageSelectedListener
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.viewmodels.NotifiableTabViewModel
import javax.inject.Inject

class SelteRiaTabsFragment :
    BaseFragment<FragmentHuntingGroundTabsBinding>(),
    HasAndroidInjector {

    companion object {
        /**
         * Maps the mode to a start tab index: Shared gives 1 and every other mode gives 0;
         * onCreate reads it back only when there is no saved state.
         */
        fun newInstance(mode: HuntingGroundMode): SelteRiaTabsFragment {
            return SelteRiaTabsFragment().apply {
                val section = when (mode) {
                    HuntingGroundMode.Shared -> 1
                    else -> 0
                }
                // Reuses any existing arguments bundle, so the section key is added without
                // dropping other entries.
                arguments = (arguments ?: Bundle()).apply {
                    putInt("huntingapp:huntinggroundtabs.section", section)
                }
            }
        }
    }

    @Inject
    lateinit var viewModel: SelteRiaTabsViewModel

    @Inject
    lateinit var navigator: ISelteRiaTabsNavigator

    /**
     * Returned from androidInjector, so Dagger's Android support can inject fragments that use
     * this fragment as their injector.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun getLayoutResId(): Int = R.layout.fragment_hunting_ground_tabs
    override fun getToolbarTitle(): String = requireContext().getString(R.string.hunting_grounds_main_title)

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, since the restore steps below write to viewModel.
        AndroidSupportInjection.inject(this)

        // If the entry is missing or its JSON cannot be parsed, nothing is restored. The start tab
        // is not taken from the arguments either, because the next block runs only without saved
        // state.
        if (savedInstanceState != null) {
            savedInstanceState.getString("state")?.let { json ->
                val state = try {
                    GsonFactory.gson.fromJson(json, SelteRiaTabsState::class.java)
                } catch (e: Exception) {
                    null
                }

                if (state != null) {
                    viewModel.selectedCount.intValue = state.tab
                    viewModel.pageState.fieldValue = state.pageState
                    // Saved mineTableState feeds listMode and sharedTableState feeds
                    // defaultListMode, matching the order used when saving.
                    viewModel.listMode.fieldValue = state.mineTableState
                    viewModel.defaultListMode.fieldValue = state.sharedTableState
                }
            }
        }

        if (savedInstanceState == null) {
            val section = arguments?.getInt("huntingapp:huntinggroundtabs.section") ?: 0
            viewModel.selectedCount.intValue = section
        }

        super.onCreate(savedInstanceState)

        viewModel.addToDisposeBag(disposeBag)

        // When busy turns true while the page at selectedCount is the entries fragment, it is
        // reset to false at once, so the flag stays set only while another page is selected.
        viewModel.busy.observe {
            (binding.viewPager.adapter as? SelteRiaTabsAdapter)?.let { adapter ->
                val currentItem = adapter.getItem(viewModel.selectedCount.intValue)

                if (it && currentItem is HuntingGroundEntriesFragment) {
                    viewModel.busy.boolValue = false
                }
            }
        }

        // The same rule applies to refreshing and the shared entries fragment.
        viewModel.refreshing.observe {
            (binding.viewPager.adapter as? SelteRiaTabsAdapter)?.let { adapter ->
                val currentItem = adapter.getItem(viewModel.selectedCount.intValue)

                if (it && currentItem is HuntingGroundSharedEntriesFragment) {
                    viewModel.refreshing.boolValue = false
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.viewModel = viewModel
        binding.handler = ViewHandler()

        setHasOptionsMenu(true)

        binding.viewPager.adapter = SelteRiaTabsAdapter(requireContext(), childFragmentManager)
        // Any page switch resets both list modes to Normal and clears the flag of the page now
        // shown: page 0 clears busy, page 1 clears refreshing, and other pages clear nothing.
        binding.viewPager.addOnPageChangeListener(OnPageSelectedListener {
            viewModel.listMode.set(ListMode.Normal)
            viewModel.defaultListMode.set(ListMode.Normal)

            when (it) {
                0 -> viewModel.busy.boolValue = false
                1 -> viewModel.refreshing.boolValue = false
            }
        })

        // This call creates the tabs from the adapter, so getTabAt only finds them afterwards; a
        // missing tab makes the safe call skip its custom view.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // The first tab's badge follows busy and the second's follows refreshing; the third tab
        // gets the same layout with no view model bound.
        val tab1BadgeBinding = LayoutNotifiableTabBinding.inflate(layoutInflater, binding.tabLayout)
        tab1BadgeBinding.viewModel = NotifiableTabViewModel(viewModel.busy)
        binding.tabLayout.getTabAt(0)?.customView = tab1BadgeBinding.root

        val tab2BadgeBinding = LayoutNotifiableTabBinding.inflate(layoutInflater, binding.tabLayout)
        tab2BadgeBinding.viewModel = NotifiableTabViewModel(viewModel.refreshing)
        binding.tabLayout.getTabAt(1)?.customView = tab2BadgeBinding.root

        val tab3BadgeBinding = LayoutNotifiableTabBinding.inflate(layoutInflater, binding.tabLayout)
        binding.tabLayout.getTabAt(2)?.customView = tab3BadgeBinding.root

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Captures the selected tab, page state and both list modes in the order onCreate unpacks
        // them.
        val state = SelteRiaTabsState(
            viewModel.selectedCount.intValue,
            viewModel.pageState.fieldValue,
            viewModel.listMode.fieldValue,
            viewModel.defaultListMode.fieldValue
        )

        outState.putString("state", GsonFactory.gson.toJson(state, SelteRiaTabsState::class.java))

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs the select command only on first creation, not after the fragment is restored.
        if (savedInstanceState == null) {
            viewModel.selectCommand.executeCommand()
        }
    }

    inner class ViewHandler : ISelteRiaTabsHandler {

        /**
         * Builds a new listener bound to this fragment on every call.
         */
        override fun getRefreshListener(): SwipeRefreshLayout.OnRefreshListener =
            TabsRefreshListener(this@SelteRiaTabsFragment)

        /**
         * Every tab click closes through the navigator, whichever view was clicked.
         */
        override fun onTabClicked(v: View) {
            navigator.close()
        }
    }
}
