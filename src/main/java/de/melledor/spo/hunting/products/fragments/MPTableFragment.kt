/*
 * Shows the user's product list in a RecyclerView and keeps the toolbar menu, home icon and
 * secondary FAB in step with the view model's page and list states. Injection runs first in
 * onCreate, and every subscription is added to destroyDisposables so it ends when the fragment is
 * destroyed. onCreateOptionsMenu stores the menu and inflater, then fires a pageState change so
 * the pageState callback builds the menu. Each time the view is created the register reminder
 * command runs; a result opens the reminder, and a missing reminder may lead to the add-product
 * screen. Menu actions go to the navigator or view model, and a confirmed delete comes back
 * through onConfirmed.
 */
package de.melledor.spo.hunting.products.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.dashboard.dialogs.interfaces.IRegisterReminderCallback
import de.melledor.spo.hunting.dashboard.dialogs.models.RegisterReminderModel
import de.melledor.spo.hunting.databinding.FragmentMyProductsBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.login.activities.WebViewActivity
import de.melledor.spo.hunting.products.adapters.MyProductsAdapter
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.navigation.IMyProductsTableNavigator
import de.melledor.spo.hunting.products.viewHandlers.MPRootViewHandler
import de.melledor.spo.hunting.products.viewModels.MPTableViewModel
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.UserEvent
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.exceptions.NoRegisterReminderException
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.BundleHelper
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.models.global.ListState
import de.melledor.spo.hunting.shared.models.global.PageState
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class MPTableFragment : BaseFragment<FragmentMyProductsBinding>(), MPRootViewHandler, IRegisterReminderCallback, QuestionDialogCallback {

    @Inject lateinit var viewModel: MPTableViewModel
    @Inject lateinit var navigator: IMyProductsTableNavigator
    @Inject lateinit var analyticsProvider: IAnalyticsProvider

    override fun getLayoutResId() = R.layout.fragment_my_products
    override fun getToolbarTitle() = getString(R.string.my_products)
    override fun shouldRegisterEventBus() = true
    override fun isLoading(): Boolean = resources.getBoolean(R.bool.edit_products_loading)

    companion object {}

    override fun onReminderConfirmed() {
        // The analytics event is tracked before the sign-up web view is launched with request code
        // 504.
        analyticsProvider.trackEvent(UserEvent.Register)
        val type = WebViewActivity.WebViewRequestURLType.SignUp
        val intent = Intent(activity, WebViewActivity::class.java)
        BundleHelper.putIntoIntent(intent, type)
        startActivityForResult(intent, 504)
        // The transition override is applied right after the activity starts, so it replaces the
        // default animation for that launch.
        requireActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
    }

    /**
     * Only the tag 1324L triggers an action, deleting the selected products; any other tag is
     * ignored.
     */
    override fun onConfirmed(confirmationTag: Long) {
        when (confirmationTag) {
            1324L -> viewModel.deleteSelectedCommand.execute(Unit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first because viewModel is read a few lines below.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Ties the view model's disposal to the same bag as the subscriptions below.
        viewModel.addToDisposeBag(destroyDisposables)

        bindStateChange()

        viewModel.deleteSelectedCommand.results.subscribe { result: TaskResult<MPProductModel> ->
            if (isAdded) {
                Snackbar.make(binding.coordinatorLayout, getString(R.string.edit_product_list_selection_deleted), Snackbar.LENGTH_SHORT).show()
            }
        }.addToDisposeBag(destroyDisposables)

        viewModel.listState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // In Normal the list menu and FAB come back with the standard home icon; both edit
                // states swap in an edit menu, hide the FAB and change the home icon, and they
                // differ only in whether delete is enabled.
                when (viewModel.listState.getFieldValue()) {
                    ListState.Normal -> {
                        inflateMenu(R.menu.menu_my_products_list)
                        changeHomeIcon(false, false)
                        binding.secondaryFab.show()
                    }
                    ListState.EditSelection -> {
                        inflateMenu(R.menu.menu_my_products_edit)
                        binding.secondaryFab.hide()
                        changeHomeIcon(true, false)
                        menu.findItem(R.id.action_edit_delete).isEnabled = true
                    }
                    ListState.EditNoSelection -> {
                        inflateMenu(R.menu.menu_my_products_edit_no_selection)
                        binding.secondaryFab.hide()
                        changeHomeIcon(true, false)
                        menu.findItem(R.id.action_edit_delete).isEnabled = false
                    }
                    else -> {}
                }
            }
        })

        destroyDisposables.add(
            viewModel.registerReminderCommand.results
                .subscribe { result: RegisterReminderModel ->
                    if (!isStateSaved) {
                        navigator.openReminder(result)
                    }
                }
        )

        destroyDisposables.add(
            viewModel.registerReminderCommand.errors
                .subscribe { error: Throwable ->
                    if (!isStateSaved) {
                        // Only a NoRegisterReminderException with shouldShowRating true for the
                        // current time opens add product; every other outcome does nothing here.
                        if (error is NoRegisterReminderException) {
                            when (viewModel.appRating.shouldShowRating(System.currentTimeMillis())) {
                                true -> navigator.openAddProduct()
                                else -> {}
                            }
                        }
                    }
                    // Runs for every error, whatever its type and whether or not state was saved.
                    viewModel.appRating.preferenceHelper.putBoolean("huntingapp:rating.settings.ratingFlag", false)
                }
        )
    }

    private fun bindStateChange() {
        viewModel.pageState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val root = this@MPTableFragment
                // Hidden fragments ignore page state changes.
                if (!root.isVisible) {
                    return
                }
                // The menu stays null until onCreateOptionsMenu runs, and that method replays the
                // change itself.
                val menu = root.menu ?: return
                menu.clear()
                when (root.viewModel.pageState.getFieldValue()) {
                    // Only Normal and AllFiltered get the list menu; any other page state leaves
                    // the menu empty after the clear.
                    PageState.Normal, PageState.AllFiltered -> {
                        root.menuInflater.inflate(R.menu.menu_my_products_list, root.menu)
                    }
                    else -> {}
                }

                // Highlight the filter icon while filters are active.
                root.menu?.findItem(R.id.action_edit_filter)?.let {
                    var drawable = it.icon ?: return
                    // Wrapping lets the tint apply on all API levels the compat library covers.
                    drawable = DrawableCompat.wrap(drawable)
                    // Uses the success color while filters are active and dark grey otherwise.
                    val tintColor = when (root.viewModel.hasFilters.get()) {
                        true -> ContextCompat.getColor(root.requireContext(), R.color.success)
                        else -> ContextCompat.getColor(root.requireContext(), R.color.dark_grey)
                    }
                    DrawableCompat.setTint(drawable, tintColor)
                    it.icon = drawable
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        this.menuInflater = inflater
        // Forces the pageState callback to run now that a menu exists, so the menu is built right
        // away.
        viewModel.pageState.notifyChange()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base call comes first, and binding is only read after it.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.setRootViewHandler(this)
        // Without this the fragment would never get onCreateOptionsMenu, so no menu would be
        // stored.
        setHasOptionsMenu(true)

        binding.recyclerView.adapter = MyProductsAdapter(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(ShadowItemDecoration(context))


        return binding.root
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        // Visible fragments leave delete mode when home navigation is selected.
        if (isVisible) viewModel.cancelDeleteCommand.execute()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit_delete -> navigator.openDeleteConfirmation()
            R.id.action_edit_mode -> viewModel.startEditModeCommand.execute()
            R.id.action_edit_filter -> navigator.openFilterOptions()
        }
        // Returns true for any item, known or not, so every click counts as handled.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checks for a register reminder each time the view is created, not once per fragment.
        viewModel.registerReminderCommand.execute()
    }

    override fun onNavigateBack() {
        navigator.closeTable()
    }
}
