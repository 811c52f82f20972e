/*
 * Shows the user's connected products as a list, with an edit mode for deleting entries. Dagger
 * injects the view model and navigator in onCreate, which then binds the view model's command
 * finished handlers to CPTableEventHandler instances and watches pageState and listState. Both
 * observers call updateStateView, which swaps the options menu and toggles the floating button.
 * That needs the menu captured in onCreateOptionsMenu, which in turn fires listState so the menu
 * matches at once. The arguments bundle carries the JSON-encoded mode written by newInstance and
 * an isInitialized flag set on the first view creation.
 */
package de.melledor.spo.hunting.connectivity.fragments

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.connectivity.adapter.CPEntriesAdapter
import de.melledor.spo.hunting.connectivity.dialogs.CPVictoryHowToConnectFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.navigators.ICPTableNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPRootHandler
import de.melledor.spo.hunting.connectivity.viewModels.CPTableViewModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsBinding
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.models.global.ListState
import de.melledor.spo.hunting.shared.models.global.PageState

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

class CPTableFragment : PermissionFragment<FragmentConnectedProductsBinding>(), CPRootHandler {

    @Inject
    lateinit var viewModel: CPTableViewModel

    @Inject
    lateinit var navigator: ICPTableNavigator

    override fun shouldRegisterEventBus(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products

    override fun getToolbarTitle(): String? = getString(R.string.connectedProductsRoot_cTitle_connectedProducts)

    override fun onBackPressed(): Boolean = resources.getBoolean(R.bool.navigationCloseIcon)

    override fun onConfirmed(requestCode: Long) {
        // request code 1 confirms the deletion of the selected entries
        if (requestCode == 1L) {
            executeCommand(viewModel.confirmDeletionCommand)
        } else {
            super.onConfirmed(requestCode)
        }
    }

    override fun onLocationPermissionRationale() {
        val title = getString(R.string.cp_location_permission_title)
        val description = getString(R.string.cp_location_permission_description)

        val dialog = InfoDialogFragment.newInstance(
                MessageDataModel(
                        title = title,
                        message = description,
                        iconRes = R.string.ok
                )
        )

        dialog.show(childFragmentManager, dialog.getClassName())
    }

    /**
     * Location services must be on first. On Android 12 and later, a missing Bluetooth scan
     * permission is requested instead, and the method returns without opening the connect dialog.
     */
    override fun onLocationPermissionGranted() {
        if (isLocationEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!hasBluetoothScanPermission()) {
                    requestBluetoothPermissions()
                    return
                }
            }

            // The how-to-connect dialog opens with no preset model and with auto-connect turned
            // off.
            CPVictoryHowToConnectFragment.newInstance(null, autoConnect = false).show(childFragmentManager, "bluetoothConnection")
        } else {
            showPermissionDialog()
        }
    }

    override fun onBluetoothDenied() {
        showBluetoothSettingsDialog()
    }

    /**
     * Only RESULT_OK moves on to the permission check; any other result code ends the flow here.
     */
    override fun onBluetoothEnableResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            ensureBluetoothPermission()
        }
    }

    override fun onRootAction() {
        navigator.navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the lateinit viewModel is read below.
        // Reading it earlier would throw UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        viewModel.pageState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateStateView()
            }
        })

        viewModel.cancelDeleteCommand.finished.handler = CPTableEventHandler(this, CPTableEventHandler.SHOW_INFO_MESSAGE)

        // Each handler is a CPTableEventHandler carrying the code of the reaction wanted when that
        // command finishes.
        viewModel.confirmDeletionCommand.finished.handler = CPTableEventHandler(this, CPTableEventHandler.CONNECTED_PRODUCTS_DELETION_CONFIRMED)

        viewModel.startEditModeCommand.finished.handler = CPTableEventHandler(this, CPTableEventHandler.CONNECTED_PRODUCTS_EDIT_MODE_STARTED)

        viewModel.cancelDeleteCommand.finished.handler = CPTableEventHandler(this, CPTableEventHandler.CONNECTED_PRODUCTS_DELETION_CANCELED)

        viewModel.listState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateStateView()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        exitTransition = null
        reenterTransition = null
    }

    /**
     * Called by both state observers, including the one fired from onCreateOptionsMenu. The call
     * is skipped while the fragment is not added.
     */
    private fun updateStateView() {
        if (!isAdded) {
            return
        }

        val state = viewModel.pageState.getFieldValue()

        // In Normal page state, the list state picks the menu. Normal gets the table menu and a
        // visible button, EditSelection the delete menu, and EditNoSelection the done menu; any
        // other list state changes nothing. Any other page state clears the menu, which is null
        // until onCreateOptionsMenu runs, and leaves the button as it is.
        if (state === PageState.Normal) {
            when (viewModel.listState.getFieldValue()) {
                ListState.Normal -> {
                    inflateMenu(R.menu.menu_connection_table)
                    binding.fab.show()
                }
                ListState.EditSelection -> {
                    inflateMenu(R.menu.menu_connection_table_delete)
                    binding.fab.hide()
                }
                ListState.EditNoSelection -> {
                    inflateMenu(R.menu.menu_connection_table_done)
                    binding.fab.hide()
                }
                else -> {
                    // do nothing
                }
            }
        } else {
            menu?.clear()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        this.menu = menu
        this.menuInflater = menuInflater
        // Storing the menu and inflater first lets the updateStateView call triggered by
        // notifyChange inflate the right items straight away.
        viewModel.listState.notifyChange()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.viewModel = viewModel
        binding.handler = this
        // The options menu is enabled here, so onCreateOptionsMenu, and with it the first menu
        // update, only comes after the view exists.
        setHasOptionsMenu(true)

        val adapter = CPEntriesAdapter(viewModel)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(ShadowItemDecoration(context))

        var mode: ConnectedProductMode? = null

        // A missing argument or JSON that fails to parse leaves mode null, and the NewEntry check
        // below is then skipped.
        try {
            val value: String? = arguments?.getString("huntingapp:connTable.mode")
            mode = GsonFactory.gson.fromJson(value, ConnectedProductMode::class.java)
        } catch (e: Exception) {
            // do nothing
        }

        if (mode === ConnectedProductMode.NewEntry) {
            val args = arguments

            // On the first view creation in NewEntry mode the flag is still absent, so the screen
            // navigates back. The flag is set just below, so later view creations of the same
            // fragment stay on this screen.
            if (args != null && !args.getBoolean("huntingapp:connTable.isInitialized", false)) {
                navigator.navigateBack()
            }
        }

        try {
            // args is the existing bundle when there is one, so the flag is already stored in it
            // even if reassigning arguments throws IllegalStateException after the fragment's
            // state is saved.
            val args = arguments ?: Bundle()
            args.putBoolean("huntingapp:connTable.isInitialized", true)
            arguments = args
        } catch (e: IllegalStateException) {
            Timber.e(e.cause)
        }

        return binding.root
    }

    /**
     * Delivered by the event bus because shouldRegisterEventBus returns true. Home navigation runs
     * the cancel-delete command.
     */
    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        executeCommand(viewModel.cancelDeleteCommand)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                navigator.showQuestionDialog()
            }
            R.id.action_delete -> {
                executeCommand(viewModel.startEditModeCommand)
            }
            R.id.action_done -> {
                navigator.navigateToHome()
            }
        }

        // Every item is reported as handled, including ids that match no branch.
        return true
    }

    companion object {

        fun newInstance(mode: ConnectedProductMode?): CPTableFragment {
            val fragment = CPTableFragment()

            val args = fragment.arguments ?: Bundle()
            // A null mode is written as Gson's JSON null, which onCreateView parses back to a null
            // mode.
            val json = GsonFactory.gson.toJson(mode, ConnectedProductMode::class.java)
            args.putString("huntingapp:connTable.mode", json)

            fragment.arguments = args

            return fragment
        }
    }
}
