/*
 * Shows the filter options as a list whose adapter reads and writes the injected view model, and
 * leaves the screen only through that model's save command. The back key, the home event and the
 * up item each run saveCommand, and navigator.applyFilter is called only when the command reports
 * success, through the observer set up in onCreate.
 */
package de.melledor.spo.hunting.products.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentMyProductsFilterBinding
import de.melledor.spo.hunting.products.adapters.MPFilterAdapter
import de.melledor.spo.hunting.products.navigation.IMyProductsFilterNavigator
import de.melledor.spo.hunting.products.viewModels.MPFilterViewModel
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class MPFilterFragment : BaseFragment<FragmentMyProductsFilterBinding>(), OnBackPressedListener {
    @Inject
    lateinit var viewModel: MPFilterViewModel

    @Inject
    lateinit var navigator: IMyProductsFilterNavigator

    override fun getLayoutResId(): Int = R.layout.fragment_my_products_filter

    /**
     * Returning true keeps the default back handling from popping this screen, so leaving waits
     * for a successful save.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.saveCommand.execute(Unit)
        return true
    }

    /**
     * Back and up while the drawer indicator is off reach the shown screen as this event.
     */
    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        viewModel.saveCommand.execute(Unit)
    }

    override fun shouldRegisterEventBus() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because the observer below reads viewModel and navigator.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        viewModel.saveCommand.success.observe {
            navigator.applyFilter()
        }
    }

    /**
     * The menu is cleared so no items from other screens show here, which leaves only the up
     * button to reach onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        this.menuInflater = inflater

        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without this the fragment would not receive the android.R.id.home selection handled
        // below.
        setHasOptionsMenu(true)

        binding.recyclerView.apply {
            adapter = MPFilterAdapter(viewModel)
            layoutManager = LinearLayoutManager(context)
        }

        // The view returned by super is ignored and the binding root is returned instead.
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            viewModel.saveCommand.execute(Unit)
        }

        // Every item counts as handled, including items other than home, which do nothing.
        return true
    }

    companion object {

    }
}
