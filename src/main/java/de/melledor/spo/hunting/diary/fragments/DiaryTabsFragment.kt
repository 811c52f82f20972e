/*
 * Hosts the diary tabs: a ViewPager linked to a tab layout, a logo image and an options menu, all
 * driven by an injected DiaryTabsViewModel. The view model's selected tab, page state and table
 * state are saved as JSON and restored before super.onCreate. On first creation the tab comes from
 * the arguments instead. Page state changes rebuild the options menu, and switching pages resets
 * the table state. The logo's visibility depends on the page state, the tablet flag and the
 * selected tab. The fragment is also the Dagger injector for its child fragments.
 */
package de.melledor.spo.hunting.diary.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.databinding.Observable
import androidx.viewpager.widget.ViewPager

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.databinding.FragmentDiaryTabsBinding
import de.melledor.spo.hunting.diary.adapters.DiaryTabLayoutAdapter
import de.melledor.spo.hunting.diary.fragments.handlers.DiaryTabsFragmentHandler
import de.melledor.spo.hunting.diary.navigation.IDiaryTabsNavigator
import de.melledor.spo.hunting.diary.viewmodels.DiaryTabsViewModel
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryTableState
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.models.global.PageState

import javax.inject.Inject

class DiaryTabsFragment : BaseFragment<FragmentDiaryTabsBinding>(), HasAndroidInjector {
    // region Inner classes

    inner class ViewHandler : DiaryTabsFragmentHandler {
        /**
         * Every read creates a new listener bound to this fragment with argument 0, so no instance
         * is shared between callers.
         */
        override val listener: DiaryFragmentEventListener
            get() {
                return DiaryFragmentEventListener(this@DiaryTabsFragment, 0)
            }

        /**
         * The back press counts as handled only when the bIsTablet resource is true. On phones
         * this returns false.
         */
        override fun onBackPressed(): Boolean {
            return resources.getBoolean(R.bool.bIsTablet)
        }

        /**
         * Any change of tabs sends the navigator back one step.
         */
        override fun onTabsChanged() {
            navigator.navigateBack()
        }
    }

    // endregion

    // region Properties

    @Inject
    lateinit var viewModel: DiaryTabsViewModel

    @Inject
    lateinit var navigator: IDiaryTabsNavigator

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun getLayoutResId(): Int = R.layout.fragment_diary_tabs

    override fun getToolbarTitle(): String = getString(R.string.diary)

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)

        // State is copied into the view model before super.onCreate, so restored children and
        // bindings see it. If the JSON is malformed, parsing yields null and the view model keeps
        // its defaults.
        savedInstanceState?.getString("state")?.let { state ->
            viewModel.run {
                val tabsState = try {
                    GsonFactory.gson.fromJson(state, TabsState::class.java)
                } catch (e: Exception) {
                    null
                }

                if (tabsState != null) {
                    selectedTabIndex.setIntValue(tabsState.position)
                    pageState.setFieldValue(tabsState.pageState)
                    tableState.setFieldValue(tabsState.tableState)
                }
            }
        }
        super.onCreate(savedInstanceState)
        viewModel.addToDisposeBag(disposeBag)

        // Bundle.getInt returns 0 for a missing key, and missing arguments also give 0, so the
        // first tab is the default.
        if (savedInstanceState == null) {
            viewModel.selectedTabIndex.setIntValue(this.arguments?.getInt(dataKey) ?: 0)
        }

        // Each page state change rebuilds the options menu, but only while the fragment is
        // attached. onCreateOptionsMenu chooses which items to inflate from the current page
        // state.
        viewModel.pageState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val state = viewModel.pageState.get()

                if (isAdded) {
                    activity?.invalidateOptionsMenu()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.run {
            viewModel = this@DiaryTabsFragment.viewModel
            handler = ViewHandler()

            // Without this call onCreateOptionsMenu is never invoked for this fragment.
            setHasOptionsMenu(true)

            // The child fragment manager is used because the pages are fragments nested inside
            // this one.
            viewPager.adapter = DiaryTabLayoutAdapter(context, childFragmentManager)
            tabLayout.setupWithViewPager(viewPager)
        }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu and inflater are kept in base-class fields. Clearing the menu first stops
        // repeated invalidations from adding the same items again.
        this.menu = menu
        menuInflater = inflater
        menu.clear()

        // The filter menu appears only for Normal and AllFiltered. Every other page state,
        // including null, gets an empty menu.
        when (viewModel.pageState.getFieldValue()) {
            PageState.Normal, PageState.AllFiltered -> menuInflater.inflate(R.menu.menu_diary_filter, menu)
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On every view creation, including after recreation, the pager starts at the argument
        // position, not at the restored selectedTabIndex.
        binding.viewPager.currentItem = arguments?.getInt(dataKey) ?: 0

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(position: Int) {
                // The argument is ViewPager's scroll state, where 0 means idle. On a phone the
                // logo is always hidden. On a tablet with tab 2 selected it is hidden when the
                // pager settles (state 0) and shown while dragging (state 1).
                binding.logoImage.isInvisible = !resources.getBoolean(R.bool.bIsTablet) || ((viewModel.selectedTabIndex.getIntValue() != 0) && position == 0)
            }

            override fun onPageSelected(position: Int) {
                // Switching to another page always returns the table state to Normal. The check
                // avoids setting the value, and notifying observers, when it is already Normal.
                if (viewModel.tableState.get() != DiaryTableState.Normal) {
                    viewModel.tableState.set(DiaryTableState.Normal)
                }
            }
        })

        updateButtonVisibility()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.diary_menu_filter -> {
                navigator.openFilter()
                true
            }
            // Export opens nothing here. It reports the item as handled only when every entry is
            // filtered out.
            R.id.diary_menu_export -> viewModel.pageState.getFieldValue() == PageState.AllFiltered
            else -> false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A result for request code 101 reloads the data, whatever the resultCode. Other codes
            // go to the base class.
            101 -> viewModel.loadCommand.executeCommand()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.run {
            // This JSON is read back under the same "state" key in onCreate. TabsState is given
            // explicitly so Gson serializes exactly those three fields.
            val s = GsonFactory.gson.toJson(TabsState(
                selectedTabIndex.getIntValue(),
                pageState.getFieldValue(),
                tableState.getFieldValue()
            ), TabsState::class.java)
            outState.putString("state", s)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        // The logo visibility is recalculated whenever the fragment pauses.
        updateButtonVisibility()
    }

    // endregion

    // region Functions

    fun updateButtonVisibility() {
        // The logo is always shown when the page state is Empty. Otherwise it is hidden on phones,
        // and on tablets whenever a tab other than 0 is selected. For example, a tablet on tab 0
        // with Normal state shows the logo, and a phone with Normal state hides it.
        val isInvisible = viewModel.pageState.get() != PageState.Empty &&
            (!resources.getBoolean(R.bool.bIsTablet) || viewModel.selectedTabIndex.getIntValue() != 0)
        binding.logoImage.isInvisible = isInvisible
    }

    // endregion

    companion object {
        // region Properties

        const val dataKey = "huntingapp:diarytabs.data"

        // endregion

        // region Functions

        fun newInstance(@DiaryTab position: Int): DiaryTabsFragment {
            return DiaryTabsFragment().apply {
                // A new fragment has no arguments yet, so a fresh Bundle carries the position
                // under dataKey.
                val args = arguments ?: Bundle()
                args.putInt(dataKey, position)
                arguments = args
            }
        }

        // endregion
    }
}
