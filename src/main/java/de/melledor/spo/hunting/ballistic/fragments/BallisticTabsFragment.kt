/*
 * Hosts the main ballistic tabs: a ViewPager with a tab strip, an edit menu action, pull to
 * refresh and navigation into the details screen through the parent fragment. The injected view
 * model holds the tab position, page state and list state. onCreate restores these from a JSON
 * snapshot written by onSaveInstanceState, or takes the starting tab from the arguments on a fresh
 * start. Page scrolling resets the list to its normal state, the edit action switches it to edit
 * mode, and page state changes rebuild the options menu. The parent fragment must implement
 * IBallisticRootCallback, or onCreate throws.
 */
package de.melledor.spo.hunting.ballistic.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.adapters.BallisticMainTabsLayoutAdapter
import de.melledor.spo.hunting.ballistic.callback.IBallisticRootCallback
import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootFragment
import de.melledor.spo.hunting.ballistic.fragments.handlers.BallisticRootFragmentHandler
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticMainTabsViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.intValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentBallisticBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.models.global.ListState
import de.melledor.spo.hunting.shared.models.global.PageState
import javax.inject.Inject

class BallisticTabsFragment : BaseFragment<FragmentBallisticBinding>(), BallisticRootFragmentHandler, HasAndroidInjector {
    @Inject
    lateinit var viewModel: BallisticMainTabsViewModel
    /**
     * Set in onCreate from the parent fragment; bindRootView uses it to open the details screen.
     */
    lateinit var mainCallback: IBallisticRootCallback

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun getLayoutResId() = R.layout.fragment_ballistic

    override fun getToolbarTitle(): String? = getString(R.string.app_name)

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because the restore steps below already read the injected view
        // model.
        AndroidSupportInjection.inject(this)
        // A parent that is not an IBallisticRootCallback fails here with an InstantiationException
        // wrapping the cast error.
        mainCallback = try {
            this@BallisticTabsFragment.parentFragment as IBallisticRootCallback

        } catch (e: ClassCastException) {
            throw Fragment.InstantiationException("$parentFragment must implement IBallisticRootCallback", e)
        }

        val viewModel = viewModel
        // State is restored before super.onCreate. Unreadable JSON is caught and turned into null,
        // so a bad snapshot leaves the view model unchanged instead of crashing.
        savedInstanceState?.apply {
            val json = getString(stateKey)
            try {
                json?.let {
                    GsonFactory.gson.fromJson(it, TabsState::class.java)
                }
            } catch (e: Exception) {
                null
            }?.apply {
                viewModel.tabPosition.intValue = tabIndex
                viewModel.pageState.setFieldValue(pageState)
                viewModel.listState.setFieldValue(listState)
            }
        }

        super.onCreate(savedInstanceState)
        // The starting tab comes from the arguments only on a fresh start; the argument is stored
        // as a Long, so 2L selects tab 2, and missing arguments give tab 0.
        if (savedInstanceState == null) {
            viewModel.tabPosition.intValue = this.arguments?.getLong(dataKey)?.toInt()?: 0
        }
        // Every page state change invalidates the options menu so it is rebuilt, but only while
        // the fragment is added to its activity.
        viewModel.pageState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                //Update Toolbar state
                val state = viewModel.pageState.get()
                if (this@BallisticTabsFragment.isAdded) activity?.invalidateOptionsMenu()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu and inflater are kept for later use, and notifyChange makes every listState
        // observer run again now that a menu exists.
        this.menu = menu
        this.menuInflater = inflater
        viewModel.listState.notifyChange()
    }

    override fun getRefreshListener(): SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener(this::handleRefreshClicked)

    override fun isRefreshEnabled(): Boolean = resources.getBoolean(R.bool.feature_refresh)

    /**
     * A pull to refresh loads the profiles and the groups again.
     */
    private fun handleRefreshClicked() {
        // Profiles and groups reload through separate commands, one given null and the other Unit
        // as its parameter.
        viewModel.loadProfilesCommand.execute(null)
        viewModel.loadGroupsCommand.execute(Unit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.viewModel = viewModel
        binding.handler = this
        // Enables the options menu so that onCreateOptionsMenu and onOptionsItemSelected are
        // called.
        setHasOptionsMenu(true)
        // The tab pages are created through the child fragment manager, so they belong to this
        // fragment.
        binding.viewPager.adapter = BallisticMainTabsLayoutAdapter(
            this.requireContext(),
            childFragmentManager
        )

        (binding.separatorView as TabLayout).setupWithViewPager(binding.viewPager)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val viewModel = viewModel
        // A snapshot of the three view model values, which onCreate reads back under stateKey.
        val data = TabsState(viewModel.tabPosition.intValue, viewModel.pageState.getFieldValue(), viewModel.listState.getFieldValue())
        val json = GsonFactory.gson.toJson(data, TabsState::class.java)
        outState.putString(stateKey, json)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager position comes from the arguments, defaulting to tab 0, whether or not state
        // was restored.
        binding.viewPager.currentItem = this.arguments?.getLong(dataKey)?.toInt()?: 0
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The image shows only on the first tab.
                binding.imageView.setVisibility(if (position == 0) View.VISIBLE else View.INVISIBLE)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Any change in scroll state, including the start of a swipe, leaves edit mode;
                // the check avoids notifying observers when the state is already Normal.
                if (ListState.Normal != viewModel.listState.get()) {
                    viewModel.listState.set(ListState.Normal)
                }
            }
        })
        // Initial visibility is set here because the listener was added after the pager position
        // was set, so onPageSelected did not run for it.
        binding.imageView.setVisibility(if (viewModel.tabPosition.intValue == 0) View.VISIBLE else View.INVISIBLE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit -> {
                // Switches the list to edit mode with nothing selected; returning false leaves the
                // item unconsumed for other handlers.
                viewModel.listState.set(ListState.EditNoSelection)
                false
            }
            else -> false
        }
    }

    override fun bindRootView(v: View) {
        // The parent shows the details screen, which receives whether refresh is enabled.
        mainCallback.showFragment(BallisticDetailsRootFragment.newInstance(isRefreshEnabled()))
    }

    /**
     * The Gson-serialized form of the saved state; both states are nullable so that an absent
     * value can be saved and restored.
     */
    class TabsState(
        val tabIndex: Int,
        val pageState: PageState?,
        val listState: ListState?
    )

    /**
     * SOURCE retention means this memberless annotation is dropped from compiled output.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class BallisticTab

    companion object {
        /**
         * The argument key for the starting tab index, which is read with getLong.
         */
        const val dataKey = "huntingapp:ballistictabs.data"
        /**
         * The Bundle key for the JSON TabsState snapshot.
         */
        const val stateKey = "state"
    }
}
