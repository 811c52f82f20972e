/*
 * Routes every navigation request of the DTI4 overview root screen for one host fragment. Each
 * method does one of four things: swaps a child fragment into the host's main or side container,
 * shows a dialog on the host's child fragment manager, starts an activity or opens a web page, or
 * hands control to the ICPRootNavigator. Fragment work is guarded by isAdded, isStateSaved or
 * both, so a transaction is skipped rather than committed on a detached or saved host. Main-screen
 * swaps that add a back stack entry use the fragment's class name as the entry name. The product
 * being shown is read from and written to fragment.viewModel.model.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4

import android.content.Intent
import android.provider.Settings

import androidx.fragment.app.commit

import com.google.android.material.snackbar.Snackbar

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.activity.dti4.CPDti4LivestreamActivity
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingDti4DialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingDti4ErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDisconnectDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDisconnectFailedDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4HowToConnectFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.CPOverviewDti4Fragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.CPOverviewDti4RootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.data.CPDataDti4Fragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.productSettings.CPDti4ProductSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.settings.CPDti4SettingsFragment
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4ConnectionResult
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPDisconnectDialogSharedPrefsProvider
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentContainerBinding
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler
import de.melledor.spo.hunting.shared.dialogs.EditFieldDialog
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.prepareRootTransaction
import de.melledor.spo.hunting.shared.extensions.prepareTransaction
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab

/**
 * The root navigator takes hand-offs that leave this screen: showDti4Result, openTable and
 * openTypes. The provider decides whether the disconnect dialog may appear, and fragment supplies
 * the containers, view model and fragment managers.
 */
class CPOverviewDti4RootNavigator(
    private val root: ICPRootNavigator,
    private val fragment: CPOverviewDti4RootFragment,
    private val disconnectDialogPreferencesProvider: ICPDisconnectDialogSharedPrefsProvider,
) : ICPOverviewDti4RootNavigator {

    override fun navigateProductManual() {
        // Opens the manual URL only when SystemServiceHelper reports a network connection;
        // otherwise a long snackbar is shown instead. The host binding must be a
        // FragmentContainerBinding, or the cast throws.
        if (SystemServiceHelper.isConnected(fragment.context))
            openUrlInCustomTab(fragment.requireContext(), fragment.getString(R.string.cp_dti4_product_manual_url))
        else
            Snackbar.make(
                (fragment.binding as FragmentContainerBinding).coordinator,
                R.string.general_no_connection,
                Snackbar.LENGTH_LONG
            ).show()
    }

    override fun navigateInfoNotice() {
        // The notice goes into the side container, not the main one, with a back stack entry named
        // by class, so a back press removes it and leaves the main screen untouched.
        if (fragment.isAdded) {
            fragment.childFragmentManager.commit {
                val infoFragment = InfoFragment.newInstance(R.raw.cp_dti4_notice_info)
                setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
                replace(fragment.sideContainerId, infoFragment, infoFragment.getClassName())
                addToBackStack(infoFragment.getClassName())
            }
        }
    }

    override fun navigateOverview() {
        // Replaces the main container without adding a back stack entry, so the overview becomes
        // the base screen and a back press cannot return to whatever it replaced.
        if (fragment.isAdded) {
            fragment.childFragmentManager.commit {
                val overviewFragment = CPOverviewDti4Fragment()
                replace(fragment.mainContainerId, overviewFragment)
            }
        }
    }

    override fun navigateHowToConnect() {
        // show() commits a transaction, so the dialog is skipped silently once the host's state is
        // saved.
        if (!fragment.isStateSaved) {
            CPDti4HowToConnectFragment().show(fragment.childFragmentManager, CPDti4HowToConnectFragment.getClassName())
        }
    }

    override fun navigateData() {
        if (fragment.isAdded && !fragment.isStateSaved) {
            fragment.childFragmentManager.commit {
                if (!fragment.isStateSaved) {
                    val dataFragment = CPDataDti4Fragment()
                    // prepareTransaction applies the shared transaction setup before the replace.
                    // The data screen is tagged and stacked by its class name, so a back press
                    // restores the previous main screen.
                    prepareTransaction()
                    replace(fragment.mainContainerId, dataFragment, dataFragment.getClassName())
                    addToBackStack(dataFragment.getClassName())
                }
            }
        }
    }

    override fun navigateChangeName(updateField: Boolean) {
        fragment.context?.let {
            // The model is captured once, when the dialog opens, and the entered name is applied
            // to this snapshot. Changes made to the model while the dialog is open are therefore
            // replaced by the snapshot.
            val model = fragment.viewModel.model.getFieldValue()

            EditFieldDialog(it).apply {
                setMessage(R.string.cp_change_name_message)
                setHint(model?.name)
                setSingleLine()
                setPrompt(R.string.general_ok, object : EditFieldDialog.OnResultListener {

                    override fun onTextEntered(text: String) {
                        // If no model was loaded, newModel is null. With updateField true that
                        // null is written into the field; with updateField false nothing is saved.
                        val newModel = model?.copy(name = text)

                        // updateField true only updates the observable field and saves nothing.
                        // False sends the renamed copy straight to saveCommand.
                        if (updateField)
                            fragment.viewModel.model.setFieldValue(newModel)
                        else
                            newModel?.let { fragment.viewModel.saveCommand.execute(it) }
                    }

                    override fun onConfirm() {
                    }
                })
                show()
            }
        }
    }

    override fun navigateGallery() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.commit {
                val galleryFragment = CPDti4GalleryRootFragment()
                // Uses prepareRootTransaction rather than slide animations. The gallery gets a
                // back stack name but no tag, so findFragmentByTag cannot locate it by class name.
                prepareRootTransaction()
                replace(fragment.mainContainerId, galleryFragment)
                addToBackStack(CPDti4GalleryRootFragment.getClassName())
            }
        }
    }

    override fun navigateDisconnect(serialNumber: String?) {
        // The dialog appears only while the provider reports it has not been shown and the host
        // state is not saved; in any other case the call does nothing.
        val shown = disconnectDialogPreferencesProvider.isDisconnectDialogShown()
        if (!shown && !fragment.isStateSaved) {
            CPDisconnectDialogFragment.newInstance(serialNumber, false)
                .show(fragment.childFragmentManager, CPDisconnectDialogFragment.getClassName())
        }
    }

    override fun showDisconnectFailedDialog(model: Dti4Model) {
        if (!fragment.isStateSaved) {
            // The serial number and the Dti4 device type are passed along, so the failure dialog
            // can name the device that failed.
            CPDisconnectFailedDialogFragment.newInstance(
                model.serialNumber,
                CPDisconnectFailedDialogFragment.DisconnectingDevice.Type.Dti4,
                false,
            ).show(fragment.childFragmentManager, CPDisconnectFailedDialogFragment.getClassName())
        }
    }

    override fun navigateLivestream(isDemo: Boolean) {
        fragment.activity?.also {
            // Calls do nothing while the fragment has no activity.
            val intent = Intent(it, CPDti4LivestreamActivity::class.java)
            val model = fragment.viewModel.model.getFieldValue()
            // The ".model" extra carries only the model id and is left out when no model is
            // loaded, while ".demo" is always set. The result comes back to the host fragment
            // under request code 111.
            if (model != null)
                intent.putExtra(".model", model.id)
            intent.putExtra(".demo", isDemo)
            fragment.startActivityForResult(intent, 111)
        }
    }

    override fun navigateSettings() {
        if (fragment.isAdded && !fragment.isStateSaved) {
            fragment.childFragmentManager.commit {
                if (!fragment.isStateSaved) {
                    val settingsFragment = CPDti4SettingsFragment()
                    // Same pattern as navigateData, but with slide animations in place of
                    // prepareTransaction.
                    setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
                    replace(fragment.mainContainerId, settingsFragment, settingsFragment.getClassName())
                    addToBackStack(settingsFragment.getClassName())
                }
            }
        }
    }

    override fun navigateProductSettings() {
        if (fragment.isAdded && !fragment.isStateSaved) {
            fragment.childFragmentManager.commit {
                if (!fragment.isStateSaved) {
                    val productSettingsFragment = CPDti4ProductSettingsFragment()
                    setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
                    replace(fragment.mainContainerId, productSettingsFragment, productSettingsFragment.getClassName())
                    addToBackStack(productSettingsFragment.getClassName())
                }
            }
        }
    }

    override fun navigateProductInfo() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.commit {
                val infoFragment = InfoFragment.newInstance(R.raw.cp_dti4_product_info)
                // Like navigateInfoNotice, this goes into the side container, but it shows the
                // product info resource.
                setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
                replace(fragment.sideContainerId, infoFragment, infoFragment.getClassName())
                addToBackStack(infoFragment.getClassName())
            }
        }
    }

    override fun navigateConnectingError() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.commit {
                // The error dialog is added by tag instead of show(), and only isAdded guards it,
                // with no state-saved check.
                add(CPConnectingDti4ErrorDialogFragment(), CPConnectingDti4ErrorDialogFragment.getClassName())
            }
        }
    }

    override fun navigateWifiSettings() {
        // The host fragment must be attached here, because Fragment.startActivityForResult throws
        // otherwise. The result returns under request code 128.
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        fragment.startActivityForResult(intent, 128)
    }

    override fun navigateRegisterProduct() {
        // Same connection check and snackbar fallback as navigateProductManual, but for the
        // registration URL.
        if (SystemServiceHelper.isConnected(fragment.context))
            openUrlInCustomTab(fragment.requireContext(), fragment.getString(R.string.cp_dti4_register_product_url))
        else
            Snackbar.make(
                (fragment.binding as FragmentContainerBinding).coordinator,
                R.string.general_no_connection,
                Snackbar.LENGTH_LONG
            ).show()
    }

    override fun navigateOverviewDti4Notice(connectionResult: Dti4ConnectionResult) {
        if (fragment.isAdded) {
            // this transaction is begun but never committed
            fragment.childFragmentManager.beginTransaction().apply {
                val model = fragment.viewModel.model.getFieldValue()
                // A result counts as already shown when its serial number equals the loaded
                // model's; in that case nothing happens. Example: loaded serial "A", result serial
                // "A" gives no action, while result serial "B" continues. With no loaded model,
                // the match holds only if the result's serial is null too.
                val alreadyShown = model?.serialNumber == connectionResult.model.serialNumber

                if (!alreadyShown) {
                    if (connectionResult.isNewModel) {
                        // This shadows the outer model, so the dismiss callback hands over the
                        // connection result's model, not the loaded one.
                        val model = connectionResult.model
                        if (fragment.isAdded && !fragment.isStateSaved) {
                            fragment.childFragmentManager.commit {
                                // The dialog is added only while state is not yet saved; the
                                // surrounding commit is skipped otherwise.
                                if (!fragment.isStateSaved) {
                                    val dialog = InfoDialogFragment.newInstance(
                                        MessageDataModel(
                                            message = fragment.getString(R.string.cp_dti4_root_message)
                                        )
                                    )
                                    // When the dialog is dismissed, one entry is popped from the
                                    // parent's back stack and the new model opens in SimpleEntry
                                    // mode.
                                    dialog.dismissCallback = {
                                        fragment.parentFragment?.childFragmentManager?.popBackStackImmediate()
                                        root.showDti4Result(model, ConnectedProductMode.SimpleEntry)
                                    }
                                    add(dialog, InfoDialogFragment.getClassName())
                                }
                            }
                        }
                    } else {
                        // A known model skips the dialog and takes the same two steps as the
                        // dismiss callback, right away.
                        fragment.parentFragment?.childFragmentManager?.popBackStackImmediate()
                        root.showDti4Result(connectionResult.model, ConnectedProductMode.SimpleEntry)
                    }
                }
            }
        }
    }

    override fun navigateConnectingDti4(model: CPWifiConnectionModel?) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.commit {
                // The Wi-Fi model may be null and is passed through unchanged to the connecting
                // dialog.
                add(
                    CPConnectingDti4DialogFragment.newInstance(model, false),
                    CPConnectingDti4DialogFragment.getClassName()
                )
            }
        }
    }

    override fun navigateBack(): Boolean {
        var callConsumed = false
        // Returns true whenever a parent fragment exists, even if its back stack was empty and
        // nothing was popped. Only a missing parent returns false, which lets the caller fall back
        // to its default back handling. The activity is told through NestedFragmentHandler, if it
        // implements it.
        fragment.parentFragment?.let {
            it.childFragmentManager.popBackStackImmediate()
            (it.activity as? NestedFragmentHandler)?.onNestedChanged(false)
            callConsumed = true
        }
        return callConsumed
    }

    override fun navigateUp() {
        // Leaving upward hands control to the root's table screen.
        root.openTable()
    }

    override fun navigateClose() {
        // Closing hands control to the root's product types screen.
        root.openTypes()
    }

    override fun navigateDemoNotice(productType: ConnectedProductDemoType) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.commit {
                // The notice for the given demo product type is shown on the child fragment
                // manager, tagged by class name.
                CPDemoNoticeFragment.newInstance(productType)
                    .show(fragment.childFragmentManager, CPDemoNoticeFragment.getClassName())
            }
        }
    }
}
