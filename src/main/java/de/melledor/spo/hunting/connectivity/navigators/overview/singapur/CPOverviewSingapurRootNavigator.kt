package de.melledor.spo.hunting.connectivity.navigators.overview.singapur

import android.content.Intent
import android.provider.Settings
import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.activity.singapur.CPSingapurLivestreamActivity
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingSingapurDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingSingapurErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDisconnectDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDisconnectFailedDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurHowToConnectFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.CPOverviewSingapurFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.CPOverviewSingapurRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.data.CPDataSingapurFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.productSettings.CPSingapurProductSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.settings.CPSingapurSettingsFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurConnectionResult
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPDisconnectDialogSharedPrefsProvider
import de.melledor.spo.hunting.core.extensions.fieldValue
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler
import de.melledor.spo.hunting.shared.dialogs.EditFieldDialog
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.setFadeAnimations
import de.melledor.spo.hunting.shared.extensions.setSlideAnimations
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab

/**
 * Routes Singapur overview actions to child fragments, dialogs, activities and the root navigator.
 * Methods that touch the child fragment manager return early when the fragment is not added.
 */
class CPOverviewSingapurRootNavigator(
    private val root: ICPRootNavigator,
    private val fragment: CPOverviewSingapurRootFragment,
    private val disconnectDialogPreferencesProvider: ICPDisconnectDialogSharedPrefsProvider
) : ICPOverviewSingapurRootNavigator {

    /**
     * Opens the manual URL in a custom tab when a network is available. Otherwise it shows a long
     * snackbar on the binding's container.
     */
    override fun hideLoading() {

        // isNetworkAvailable receives the nullable context, but the online branch uses
        // requireContext, which throws if the fragment is detached.
        val snackBar = SystemServiceHelper.isNetworkAvailable(fragment.context)

        when (snackBar) {

            true -> {

                val url = fragment.getString(R.string.cp_havanna_product_manual_url)

                openUrlInCustomTab(fragment.requireContext(), url)
            }

            else -> {

                Snackbar.make(
                    fragment.binding.coordinator,
                    R.string.fragment_box_settings,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Same network check as hideLoading, but with the Singapur manual URL.
     */
    override fun showEmptyState() {

        val snackBar = SystemServiceHelper.isNetworkAvailable(fragment.context)

        when (snackBar) {

            true -> {

                val url = fragment.getString(R.string.cp_singapur_product_manual_url)

                openUrlInCustomTab(fragment.requireContext(), url)
            }

            else -> {

                Snackbar.make(
                    fragment.binding.coordinator,
                    R.string.fragment_box_settings,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Same network check, opening the Singapur registration URL.
     */
    override fun hideEmptyState() {

        val snackBar = SystemServiceHelper.isNetworkAvailable(fragment.context)

        when (snackBar) {

            true -> {

                val url = fragment.getString(R.string.cp_singapur_register_product_url)

                openUrlInCustomTab(fragment.requireContext(), url)
            }

            else -> {

                Snackbar.make(
                    fragment.binding.coordinator,
                    R.string.fragment_box_settings,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Same network check, opening the Havanna registration URL.
     */
    override fun clearSelection() {

        val snackBar = SystemServiceHelper.isNetworkAvailable(fragment.context)

        when (snackBar) {

            true -> {

                val url = fragment.getString(R.string.cp_havanna_register_product_url)

                openUrlInCustomTab(fragment.requireContext(), url)
            }

            else -> {

                Snackbar.make(
                    fragment.binding.coordinator,
                    R.string.fragment_box_settings,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Only isAdded is checked here, not isStateSaved. The same fragment instance fills several
     * arguments of showInContainer.
     */
    override fun showInfo() {

        // Check, if the fragment is added

        if (!fragment.isAdded) {

            return
        }

        // Get the transaction to perform the operations

        val transaction = fragment.childFragmentManager.beginTransaction()

        // Create the info fragment

        val infoFragment = InfoFragment.newInstance(R.raw.cp_singapur_overview_info)

        transaction.setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)

        BindingHelpers.replaceFragment(
            infoFragment,
            "it",
            infoFragment,
            transaction,
            fragment.sideContainerId,
            infoFragment,
            infoFragment
        )
    }

    override fun showGallery() {

        // Check, if the fragment is added

        if (!fragment.isAdded) {

            return
        }

        // Get the transaction to perform the operations

        val transaction = fragment.childFragmentManager.beginTransaction()

        // Create the overview fragment

        transaction.replace(
            fragment.mainContainerId,
            CPOverviewSingapurFragment(),
            null
        )

        // Apply the transaction

        transaction.commitAllowingStateLoss()
    }

    /**
     * Skipped once the state is saved. The class name is used as the dialog tag.
     */
    override fun showHowToConnect() {

        // Do nothing, if the fragment's state was saved

        if (fragment.isStateSaved) {

            return
        }

        // Open the fragment as dialog

        CPSingapurHowToConnectFragment()
            .show(
                fragment.childFragmentManager,
                CPSingapurHowToConnectFragment.Companion.getClassName()
            )
    }

    override fun refreshGallery() {

        // Check, if the fragment is added

        if (!fragment.isAdded) {

            return
        }

        // Get the transaction to perform the operations

        val transaction = fragment.childFragmentManager.beginTransaction()

        // Add the data fragment, unless the fragment's state was saved

        if (!fragment.isStateSaved) {

            // When the state was saved, nothing is added, so the call below runs on an empty
            // transaction.
            val dataFragment = CPDataSingapurFragment()

            transaction.setFadeAnimations()
            transaction.replace(fragment.mainContainerId, dataFragment, dataFragment.getClassName())
            transaction.addToBackStack(dataFragment.getClassName())
        }

        // Apply the transaction

        transaction.commitAllowingStateLoss()
    }

    override fun setLoading(loading: Boolean) {

        // Nothing to do, if the fragment's context is null

        val context = fragment.context ?: return

        // Get the current product's details

        val details = fragment.viewModel.selectedModel.fieldValue

        // Setup the message dialog

        val dialog = EditFieldDialog(context)

        dialog.setMessage(R.string.fragment_frontpage)
        // The current name is shown as the hint; text entered replaces it through copy, so every
        // other field of the model is kept.
        dialog.setHint(details?.name)
        dialog.setSingleLine()
        dialog.setPrompt(
            R.string.obj_anchor,
            object : EditFieldDialog.OnResultListener {

                override fun onConfirm() = Unit

                override fun onTextEntered(text: String) {

                    val model = details?.copy(name = text)

                    // The flag is captured when the dialog opens. While loading, the renamed copy
                    // is only written into the view model's field; otherwise it goes through the
                    // update use case. A null details value yields a null model on both paths.
                    if (loading) {

                        fragment.viewModel.selectedModel.fieldValue = model

                        return
                    }

                    model?.let { fragment.viewModel.saveCommand.execute(it) }
                }
            })

        // Show the dialog

        dialog.show()
    }

    override fun showSettings() {

        // Check, if the fragment is added

        if (!fragment.isAdded) {

            return
        }

        // Get the transaction to perform the operations

        val transaction = fragment.childFragmentManager.beginTransaction()

        // Create the gallery fragment

        val galleryFragment = CPSingapurGalleryRootFragment()

        transaction.setSlideAnimations()
        // The fragment is added without a tag, but the back stack entry is still named after its
        // class.
        transaction.replace(fragment.mainContainerId, galleryFragment, null)
        transaction.addToBackStack(CPSingapurGalleryRootFragment.Companion.getClassName())

        // Apply the transaction

        transaction.commitAllowingStateLoss()
    }

    override fun showMessage(message: String?) {

        // Do nothing, if the dialog was already displayed or the fragment's state was saved

        val shown = disconnectDialogPreferencesProvider.isDisconnectDialogShown()

        // Uses the non-short-circuit or, so the preference is read even when the state is already
        // saved. Either condition alone suppresses the dialog.
        if (shown or fragment.isStateSaved) {

            return
        }

        // Create the disconnect dialog

        val instance = CPDisconnectDialogFragment.newInstance(message, false)

        // Show the dialog fragment

        instance
            .show(
                fragment.childFragmentManager,
                CPDisconnectDialogFragment.Companion.getClassName()
            )
    }

    override fun setRefreshing(demoMode: Boolean) {

        // Nothing to do, if the activity is null

        val activity = fragment.activity ?: return

        // Create the livestream intent

        val intent = Intent(activity, CPSingapurLivestreamActivity::class.java)

        val model = fragment.viewModel.selectedModel.fieldValue

        if (model != null) {

            // The model id is only attached when a model is loaded; the demo flag is always
            // attached.
            intent.putExtra(".model", model.id)
        }

        intent.putExtra(".demo", demoMode)

        // Start the livestream activity for result

        fragment.startActivityForResult(intent, 111)
    }

    override fun showNoNetwork() {

        // Check, if the fragment is added

        if (!fragment.isAdded) {

            return
        }

        // Get the transaction to perform the operations

        val transaction = fragment.childFragmentManager.beginTransaction()

        // Add the settings fragment, unless the fragment's state was saved

        if (!fragment.isStateSaved) {

            // As in refreshGallery, a saved state leaves the transaction empty before the call
            // below.
            val settingsFragment = CPSingapurSettingsFragment()

            transaction.setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
            transaction.replace(fragment.mainContainerId, settingsFragment, settingsFragment.getClassName())
            transaction.addToBackStack(settingsFragment.getClassName())
        }

        // Apply the transaction

        transaction.commitAllowingStateLoss()
    }

    override fun dismissDialogs() {

        // Check, if the fragment is added

        if (!fragment.isAdded) {

            return
        }

        // Get the transaction to perform the operations

        val transaction = fragment.childFragmentManager.beginTransaction()

        // Add the product settings fragment, unless the fragment's state was saved

        if (!fragment.isStateSaved) {

            // A saved state leaves the transaction empty here too. The tag and the back stack name
            // are both the fragment's class name.
            val settingsFragment = CPSingapurProductSettingsFragment()

            transaction.setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
            transaction.replace(fragment.mainContainerId, settingsFragment, settingsFragment.getClassName())
            transaction.addToBackStack(settingsFragment.getClassName())
        }

        // Apply the transaction

        transaction.commitAllowingStateLoss()
    }

    /**
     * The dialog is added with its class name as the tag, in a transaction of its own.
     */
    override fun showConnectionError() {

        // Check, if the fragment is added

        if (!fragment.isAdded) {

            return
        }

        // Get the transaction to perform the operations

        val transaction = fragment.childFragmentManager.beginTransaction()

        // Create the error dialog

        transaction.add(
            CPConnectingSingapurErrorDialogFragment(),
            CPConnectingSingapurErrorDialogFragment.Companion.getClassName()
        )

        // Apply the transaction

        transaction.commitAllowingStateLoss()
    }

    /**
     * Mirrors showInfo with a different message resource.
     */
    override fun showDisconnected() {

        // Check, if the fragment is added

        if (!fragment.isAdded) {

            return
        }

        // Get the transaction to perform the operations

        val transaction = fragment.childFragmentManager.beginTransaction()

        // Create the info fragment

        val infoFragment = InfoFragment.newInstance(R.raw.cp_singapur_disconnected_info)

        transaction.setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)

        BindingHelpers.replaceFragment(
            infoFragment,
            "it",
            infoFragment,
            transaction,
            fragment.sideContainerId,
            infoFragment,
            infoFragment
        )
    }

    /**
     * The connection model may be null and is handed to the dialog as is.
     */
    override fun showConnecting(connectionModel: CPWifiConnectionModel?) {

        // Check, if the fragment is added

        if (!fragment.isAdded) {

            return
        }

        // Get the transaction to perform the operations

        val transaction = fragment.childFragmentManager.beginTransaction()

        // Create the connecting dialog

        transaction.add(
            CPConnectingSingapurDialogFragment.newInstance(connectionModel, false),
            CPConnectingSingapurDialogFragment.Companion.getClassName()
        )

        // Apply the transaction

        transaction.commitAllowingStateLoss()
    }

    override fun goBack() {

        // Start the system wifi settings activity

        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)

        // Start the settings activity for result

        fragment.startActivityForResult(intent, 128)
    }

    /**
     * Compares serial numbers, not whole models, so a result for the product already shown changes
     * nothing. With no current model the left side is null and a result carrying a serial number
     * goes on to the steps below.
     */
    override fun showConnectionResult(result: SingapurConnectionResult) {

        // Check, if the fragment is added

        if (!fragment.isAdded) {

            return
        }

        // Get the transaction to perform the operations

        fragment.childFragmentManager.beginTransaction()

        // Get the current model

        val model = fragment.viewModel.selectedModel.fieldValue

        // Do nothing, if the model is the same

        if (model?.serialNumber == result.model.serialNumber) {

            return
        }

        // Show a message, if the model is new

        if (result.isNewModel) {

            // Captured before the dialog is built so the dismiss callback does not depend on
            // result after this method returns.
            val newModel = result.model

            // Check, if the fragment is added

            if (fragment.isAdded) {

                // Get the transaction to perform the operations

                val transaction = fragment.childFragmentManager.beginTransaction()

                // Create the info dialog, unless the fragment's state was saved

                if (!fragment.isStateSaved) {

                    val message = fragment.getString(R.string.cp_settings_saved_message)

                    val infoDialog = InfoDialogFragment.newInstance(
                        MessageDataModel(message = message)
                    )

                    // Popping the parent's stack and handing the new model to the root both wait
                    // until this dialog is dismissed. If the state was already saved, no dialog is
                    // added and this path never reaches the root at all.
                    infoDialog.dismissCallback = {

                        fragment.parentFragment?.childFragmentManager?.popBackStackImmediate()

                        root.showSingapurResult(
                            newModel, ConnectedProductMode.SimpleEntry
                        )
                    }

                    transaction.add(infoDialog, InfoDialogFragment.Companion.getClassName())
                }

                // Apply the transaction

                transaction.commitAllowingStateLoss()
            }

            return
        }

        // Pop the connecting page

        fragment.parentFragment?.childFragmentManager?.popBackStackImmediate()

        // Select a different model

        root.showSingapurResult(
            result.model, ConnectedProductMode.SimpleEntry
        )
    }

    /**
     * Skipped once the state is saved. The dialog is keyed by the model's serial number and the
     * Singapur device type.
     */
    override fun showProductDetails(logModel: SingapurModel) {

        // Do nothing, if the fragment's state was saved

        if (fragment.isStateSaved) {

            return
        }

        // Create the disconnect failed dialog

        val instance = CPDisconnectFailedDialogFragment.newInstance(
            logModel.serialNumber,
            CPDisconnectFailedDialogFragment.DisconnectingDevice.Type.Singapur,
            false
        )

        // Show the dialog fragment

        instance
            .show(
                fragment.childFragmentManager,
                CPDisconnectFailedDialogFragment.Companion.getClassName()
            )
    }

    override fun isConnected(): Boolean {

        // Pop back to the parent fragment, if it is attached

        val parentFragment = fragment.parentFragment ?: return false

        // Returns false only when there is no parent fragment. Otherwise it always returns true,
        // whether or not the activity implements NestedFragmentHandler.
        parentFragment.childFragmentManager.popBackStackImmediate()

        // The safe cast skips the notification for activities that do not implement
        // NestedFragmentHandler.
        val parentActivity = (parentFragment.activity as? NestedFragmentHandler)

        parentActivity?.onNestedChanged(false)

        return true
    }

    override fun showQuestion() {

        root.openTable()
    }

    override fun showFilters() {

        root.openTypes()
    }

    /**
     * The dialog is shown through the child fragment manager directly. The transaction begun above
     * gets no operations before its final call.
     */
    override fun showDemoNotice(productType: ConnectedProductDemoType) {

        // Do nothing, if the fragment is not added

        if (!fragment.isAdded) {

            return
        }

        // Get the transaction to perform the operations

        val transaction = fragment.childFragmentManager.beginTransaction()

        // Create the dialog

        val instance = CPDemoNoticeFragment.newInstance(productType)

        // Show the dialog fragment

        instance.show(
            fragment.childFragmentManager,
            CPDemoNoticeFragment.Companion.getClassName()
        )

        transaction.commitAllowingStateLoss()
    }
}
