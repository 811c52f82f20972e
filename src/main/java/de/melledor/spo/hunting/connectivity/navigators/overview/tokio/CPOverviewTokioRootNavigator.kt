/*
 * Routes navigation for an overview screen built around one root fragment, whose child fragment
 * manager holds screens in a main and a side container and also shows dialogs. Many methods first
 * check that the fragment is added, and some also check that its state is not saved, before they
 * build a transaction; pushed screens replace a container and usually go on the back stack under
 * their class name. Other methods hand off to the root navigator, start activities for a result
 * (request codes 111 and 128), open a URL in a custom tab or show a snackbar when offline, or
 * toggle keep-screen-on. The shared state is the view model's `model` field: it is read for the
 * serial number, id and name, and navigateChangeName writes it back or saves it. The
 * disconnect-dialog preferences provider decides whether openLink shows anything.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.activity.tokio.CPTokioLivestreamActivity
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingTokioDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingTokioErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDisconnectDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDisconnectFailedDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPTokioHowToConnectFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.CPOverviewTokioFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.CPOverviewTokioRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.data.CPDataTokioFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.productSettings.CPTokioProductSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.remoteControl.CPTokioRemoteControlFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.settings.CPTokioSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioConnectionResult
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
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
import de.melledor.spo.hunting.shared.extensions.setEnterAnimations
import de.melledor.spo.hunting.shared.extensions.setExitAnimations
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper

/**
 * The constructor takes three things. `root` receives the calls this class passes on. `fragment`
 * supplies the child fragment manager, both container ids, the view model and the binding. The
 * preferences provider is only read, in openLink.
 */
class CPOverviewTokioRootNavigator(
    private val root: ICPRootNavigator,
    private val fragment: CPOverviewTokioRootFragment,
    private val disconnectDialogPreferencesProvider: ICPDisconnectDialogSharedPrefsProvider
) : ICPOverviewTokioRootNavigator {

    /**
     * Pushes CPTokioSettingsFragment into the main container, sliding in from the right while the
     * old screen holds. Pressing back pops it with the reverse animation.
     */
    override fun openCameraSetup() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().apply {
            // When state is already saved, nothing is added, and committing the empty transaction
            // has no effect. commitAllowingStateLoss does not throw after onSaveInstanceState,
            // while commit would.
            if (!fragment.isStateSaved) {
                CPTokioSettingsFragment().apply {
                    // The four animations are enter, exit, pop-enter and pop-exit, in that order.
                    // They only apply to operations added after this call, so this call has to
                    // come before replace.
                    setCustomAnimations(
                        R.anim.slide_in_right_enter,
                        R.anim.anim_hold_exit,
                        R.anim.anim_hold_pop_enter,
                        R.anim.slide_out_right_exit
                    )
                    // replace and addToBackStack come from the outer FragmentTransaction receiver.
                    // The same class-name tag is used both to find the fragment and to name the
                    // back-stack entry.
                    replace(fragment.mainContainerId, this, getClassName())
                    addToBackStack(getClassName())
                }
            }
        }.commitAllowingStateLoss()
    }

    /**
     * Adds CPConnectingTokioErrorDialogFragment with a tag but no container, which is how a dialog
     * fragment is shown through a transaction. This uses plain commit, so it must run before the
     * host's state is saved.
     */
    override fun openFirmwareUpdate() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().apply {
            add(
                CPConnectingTokioErrorDialogFragment(),
                CPConnectingTokioErrorDialogFragment.getClassName()
            )
        }.commit()
    }

    override fun openTokioDetails() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().apply {
            if (!fragment.isStateSaved) {
                CPTokioProductSettingsFragment().apply {
                    setCustomAnimations(
                        R.anim.slide_in_right_enter,
                        R.anim.anim_hold_exit,
                        R.anim.anim_hold_pop_enter,
                        R.anim.slide_out_right_exit
                    )
                    replace(fragment.mainContainerId, this, getClassName())
                    addToBackStack(getClassName())
                }
            }
        }.commitAllowingStateLoss()
    }

    /**
     * Replaces the main container with CPTokioGalleryRootFragment. The fragment gets no tag, but
     * the back-stack entry is named after its class, so back returns to the previous screen.
     */
    override fun openPrivacyPolicy() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().apply {
            CPTokioGalleryRootFragment().apply {
                setExitAnimations()
                replace(fragment.mainContainerId, this, null)
                addToBackStack(CPTokioGalleryRootFragment.getClassName())
            }
        }.commit()
    }

    /**
     * Swaps CPOverviewTokioFragment into the main container without addToBackStack. The screen it
     * replaces cannot be reached again with back.
     */
    override fun openSetupGuide() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().apply {
            CPOverviewTokioFragment().apply {
                replace(fragment.mainContainerId, this, null)
            }
        }.commit()
    }

    /**
     * Only hands off to root.openTable(); no fragment check is needed because nothing is committed
     * here.
     */
    override fun openProductSettings() {
        root.openTable()
    }

    /**
     * Shows the disconnect-failed dialog for the model's serial number, typed as Tokio with the
     * flag false. It is skipped once state is saved, because show() commits its own transaction.
     */
    override fun openModelDetails(model: TokioModel) {
        Log.d("ProductInfoLog", "disconnectErrorFailDialog")
        if (fragment.isStateSaved.not()) {
            Log.d("ProductInfoLog", "disconnectErrorFailDialogInside")
            CPDisconnectFailedDialogFragment
                .newInstance(
                    model.serialNumber,
                    CPDisconnectFailedDialogFragment.DisconnectingDevice.Type.Tokio,
                    false
                )
                .show(
                    fragment.childFragmentManager,
                    CPDisconnectFailedDialogFragment.getClassName()
                )
        }
    }

    /**
     * Reacts to a connection result. A result with the same serial number as the current model is
     * ignored. A new model shows a saved notice first and moves on when it is dismissed. A known
     * model moves on at once.
     */
    override fun handleConnectionResult(connectionResult: TokioConnectionResult) {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().apply {
            // Current model from the view model. When it is null, the serial-number check below
            // compares null with the result's serial number.
            val currentModel = fragment.viewModel.model.getFieldValue()

            //Do not handle same model
            if (currentModel?.serialNumber == connectionResult.model.serialNumber) return

            // For a new model, the user has to dismiss the saved-message dialog before the
            // parent's back stack is popped and the result is shown.
            if (connectionResult.isNewModel) {
                val template = connectionResult.model

                fragment.apply {
                    if (isAdded) {
                        childFragmentManager.beginTransaction().apply {
                            if (isStateSaved.not()) {
                                val model = MessageDataModel(message = getString(R.string.cp_settings_saved_message))

                                val dialog = InfoDialogFragment.newInstance(model).apply {
                                    dismissCallback = {
                                        this@CPOverviewTokioRootNavigator.fragment.parentFragment?.also {
                                            it.childFragmentManager.popBackStack()
                                        }
                                        root.showTokioResult(template, ConnectedProductMode.SimpleEntry)
                                    }
                                }

                                // The dialog is added without a container, and the commit allows
                                // state loss. Its dismiss callback captures `template`, the
                                // result's model.
                                add(dialog, InfoDialogFragment.getClassName())
                            }
                        }.commitAllowingStateLoss()
                    }
                }
            } else {
                // Known model: close the current flow and show it directly
                fragment.parentFragment?.apply {
                    // Popping the parent's back stack first closes the current flow, and then the
                    // root shows the model in SimpleEntry mode.
                    childFragmentManager.popBackStack()
                }
                root.showTokioResult(connectionResult.model, ConnectedProductMode.SimpleEntry)
            }
        }
    }

    /**
     * Starts CPTokioLivestreamActivity with request code 111, so the result arrives at the
     * fragment. The model id goes under MODEL_KEY only when a model exists, and isLoading goes
     * under DEMO_KEY. Nothing happens when the fragment has no activity.
     */
    override fun setLoadingState(isLoading: Boolean) {
        fragment.activity?.also {
            val intent = Intent(it, CPTokioLivestreamActivity::class.java)
            fragment.viewModel.model.getFieldValue()?.also { model ->
                intent.putExtra("MODEL_KEY", model.id)
            }
            intent.putExtra("DEMO_KEY", isLoading)
            fragment.startActivityForResult(intent, 111)
        }
    }

    /**
     * Opens the zeroing-profiles screen for one device. For example, deviceId 7 is passed as the
     * "tokio_device_id" argument of CPTokioZeroingProfilesRootFragment.
     */
    override fun openPageAt(deviceId: Int) {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().apply {
            CPTokioZeroingProfilesRootFragment().apply {
                // addToBackStack applies to the whole transaction, so calling it before replace
                // still records the replace.
                addToBackStack(CPTokioZeroingProfilesRootFragment.getClassName())

                // Arguments are set while the fragment is still unattached, before the transaction
                // commits.
                this.arguments = Bundle().apply {
                    putInt("tokio_device_id", deviceId)
                }

                setExitAnimations()
                replace(fragment.mainContainerId, this, null)
            }
        }.commit()
    }

    /**
     * Opens the system Wi-Fi settings with request code 128, so the fragment gets a result when
     * the user comes back.
     */
    override fun closeFlow() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)

        fragment.startActivityForResult(intent, 128)
    }

    override fun openConnectionHelp() {
        // Only hands off to root.openTypes().
        root.openTypes()
    }

    /**
     * Shows the info page built from the raw resource cp_tokio_wifi_settings_info.
     */
    override fun openWifiSettings() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().apply {
            InfoFragment.newInstance(R.raw.cp_tokio_wifi_settings_info).also {
                setCustomAnimations(
                    R.anim.slide_in_right_enter,
                    R.anim.anim_hold_exit,
                    R.anim.anim_hold_pop_enter,
                    R.anim.slide_out_right_exit
                )
                // This page goes into the side container, not the main one, so the main screen
                // stays as it is.
                replace(fragment.sideContainerId, it, it.getClassName())
                addToBackStack(it.getClassName())
            }
        }.commit()
    }

    /**
     * Same as the Wi-Fi info page, except that it uses the cp_tokio_error_help resource and fills
     * the main container.
     */
    override fun openErrorHelp() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().apply {
            InfoFragment.newInstance(R.raw.cp_tokio_error_help).also {
                setCustomAnimations(
                    R.anim.slide_in_right_enter,
                    R.anim.anim_hold_exit,
                    R.anim.anim_hold_pop_enter,
                    R.anim.slide_out_right_exit
                )
                replace(fragment.mainContainerId, it, it.getClassName())
                addToBackStack(it.getClassName())
            }
        }.commit()
    }

    /**
     * Shows the demo notice dialog for the given product type.
     */
    override fun openProductDemo(productType: ConnectedProductDemoType) {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().apply {
            // show() adds and commits the dialog itself, so the surrounding transaction has no
            // operations of its own.
            CPDemoNoticeFragment
                .newInstance(productType)
                .show(
                    fragment.childFragmentManager,
                    CPDemoNoticeFragment.getClassName()
                )
        }.commit()
    }

    /**
     * Pushes CPTokioRemoteControlFragment into the main container, skipped when state is saved,
     * and tags it and its back-stack entry by class name.
     */
    override fun showRetryOptions() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().apply {
            if (!fragment.isStateSaved) {
                CPTokioRemoteControlFragment().apply {
                    setExitAnimations()
                    replace(fragment.mainContainerId, this, getClassName())
                    addToBackStack(getClassName())
                }
            }
        }.commitAllowingStateLoss()
    }

    /**
     * When a network is available, opens the product-manual URL in a custom tab. Otherwise it
     * shows a long "no connection" snackbar.
     */
    override fun finishConnection() {
        if (SystemServiceHelper.isNetworkAvailable(fragment.context)) {
            val url = fragment.getString(R.string.cp_tokio_product_manual_url)
            openUrlInCustomTab(fragment.requireContext(), url)
        } else {
            // The cast requires the fragment's binding to be a FragmentContainerBinding; any other
            // type throws ClassCastException.
            Snackbar.make(
                (fragment.binding as FragmentContainerBinding).coordinator,
                R.string.no_connection,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Always returns the new dialog so the caller can keep and control it. The dialog is only
     * added and committed when the fragment is attached; otherwise the caller gets a dialog that
     * is not showing.
     */
    override fun createConnectingDialog(model: CPWifiConnectionModel?): CPConnectingTokioDialogFragment {

        val dialog = CPConnectingTokioDialogFragment.newInstance(model, false)

        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                add(dialog, CPConnectingTokioDialogFragment.getClassName())
            }.commit()
        }

        return dialog
    }

    /**
     * Same online/offline split as finishConnection, but it opens the product-registration URL.
     */
    override fun openCancelConfirmation() {
        if (SystemServiceHelper.isNetworkAvailable(fragment.context)) {
            val url = fragment.getString(R.string.cp_tokio_register_product_url)
            openUrlInCustomTab(fragment.requireContext(), url)
        } else {
            Snackbar.make(
                (fragment.binding as FragmentContainerBinding).coordinator,
                R.string.no_connection,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Shows the how-to-connect dialog unless state is saved, because show() commits.
     */
    override fun navigateToHome() {
        if (fragment.isStateSaved.not()) {
            CPTokioHowToConnectFragment()
                .show(
                    fragment.childFragmentManager,
                    CPTokioHowToConnectFragment.getClassName()
                )
        }
    }

    /**
     * Shows the disconnect dialog with the given url, but only while the provider reports that it
     * has not been shown yet and state is not saved. This method itself never marks it as shown.
     */
    override fun openLink(url: String?) {
        Log.d("ProductInfoLog", "disconnectDialog")
        if (disconnectDialogPreferencesProvider.isDisconnectDialogShown().not() && !fragment.isStateSaved) {
            Log.d("ProductInfoLog", "disconnectDialogInside")
            CPDisconnectDialogFragment
                .newInstance(url, false)
                .show(
                    fragment.childFragmentManager,
                    CPDisconnectDialogFragment.getClassName()
                )

        }
    }

    /**
     * The result depends only on whether a parent fragment exists: true when it does, false
     * otherwise. The network itself is not checked.
     */
    override fun isNetworkAvailable(): Boolean {
        var result = false

        // Runs the parent's pending transactions right away, then tells a NestedFragmentHandler
        // activity onNestedChanged(false).
        fragment.parentFragment?.also { parentFragment ->
            parentFragment.childFragmentManager.executePendingTransactions()

            parentFragment.activity?.also {
                if (it is NestedFragmentHandler) {
                    it.onNestedChanged(false)
                }
            }

            result = true
        }

        return result
    }

    /**
     * Sets or clears FLAG_KEEP_SCREEN_ON on the activity window; does nothing when the fragment
     * has no activity.
     */
    override fun setKeepScreenOn(keep: Boolean) {
        fragment.activity?.window?.also {
            if (keep) it.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else it.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Opens a one-line edit dialog whose hint is the current name. The model is captured when the
     * dialog opens.
     */
    override fun navigateChangeName(keepOn: Boolean) {

        fragment.context?.also { context ->
            val currentModel = fragment.viewModel.model.getFieldValue()

            EditFieldDialog(context).apply {
                setMessage(R.string.cp_change_name_message)
                setHint(currentModel?.name)
                setSingleLine()

                setPrompt(
                    R.string.ok,
                    object : EditFieldDialog.OnResultListener {
                        // Example: with the model named "A" and "B" entered, a copy named "B" is
                        // made. With keepOn it is written to the field, replacing any change made
                        // since the dialog opened; otherwise it goes to saveCommand.
                        override fun onTextEntered(text: String) {
                            val newModel = currentModel?.copy(
                                name = text
                            )

                            // With no model, newModel is null. keepOn then writes null to the
                            // field, while the save branch does nothing.
                            if (keepOn) {
                                fragment.viewModel.model.setFieldValue(newModel)
                            } else {
                                newModel?.let { fragment.viewModel.saveCommand.execute(it) }
                            }
                        }

                        override fun onConfirm() {}
                    })
                show()
            }

        }

    }

    /**
     * Pushes CPDataTokioFragment into the main container with setEnterAnimations, skipped when
     * state is saved.
     */
    override fun navigateBack() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().apply {
            if (!fragment.isStateSaved) {
                CPDataTokioFragment().apply {
                    setEnterAnimations()
                    replace(fragment.mainContainerId, this, getClassName())
                    addToBackStack(getClassName())
                }
            }
        }.commitAllowingStateLoss()
    }

    /**
     * Passes index straight to InfoFragment.newInstance and shows the page in the side container,
     * with the same slide animations and back-stack entry as the Wi-Fi info page.
     */
    override fun setSelectedIndex(index: Int) {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().apply {
            InfoFragment.newInstance(index).also {
                setCustomAnimations(
                    R.anim.slide_in_right_enter,
                    R.anim.anim_hold_exit,
                    R.anim.anim_hold_pop_enter,
                    R.anim.slide_out_right_exit
                )
                replace(fragment.sideContainerId, it, it.getClassName())
                addToBackStack(it.getClassName())
            }
        }.commit()
    }
}
