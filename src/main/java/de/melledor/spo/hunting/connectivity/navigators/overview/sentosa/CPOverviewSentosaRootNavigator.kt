/*
 * Routes the Sentosa overview's screens and dialogs by running fragment transactions on the root
 * fragment's child fragment manager. Each transaction either swaps a fragment into the main or
 * side container or adds a dialog fragment. Most methods first check that the root fragment is
 * added, and several also skip the work once its state is saved, so calls that arrive too late do
 * nothing. The root fragment's view model supplies the selected model, while connection results
 * and the filters call go to the root navigator. The disconnect-dialog prefs provider decides
 * whether the disconnect dialog appears.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa

import android.content.Intent
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.activity.sentosa.CPSentosaLivestreamActivity
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingSentosaErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDisconnectDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDisconnectFailedDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.CPOverviewSentosaFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.CPOverviewSentosaRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.data.CPDataSentosaFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.data.CPSentosaSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryRootFragment
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaConnectionResult
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPDisconnectDialogSharedPrefsProvider
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler
import de.melledor.spo.hunting.shared.callbacks.EditFieldOnPositiveCallback
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.EditFieldDialog
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.clearTransition
import de.melledor.spo.hunting.shared.extensions.setTransition
import de.melledor.spo.hunting.shared.fragments.InfoFragment

class CPOverviewSentosaRootNavigator(
    private val rootNavigator: ICPRootNavigator,
    val rootFragment: CPOverviewSentosaRootFragment,
    private val disconnectPrefsProvider: ICPDisconnectDialogSharedPrefsProvider
) : ICPOverviewSentosaRootNavigator {

    /**
     * Pushes the settings fragment into the main container. It is tagged and back-stacked under
     * its class name, so back returns to the screen it replaced.
     */
    override fun showConnecting() {
        rootFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    // The state check sits inside the transaction, so once state is saved nothing
                    // is added and nothing is committed.
                    if (!isStateSaved) {
                        val fragment = CPSentosaSettingsFragment()
                        // The animation order is enter, exit, pop enter, pop exit. The new screen
                        // slides in on push and out on pop, while the other screen holds still.
                        setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
                        replace(mainContainerId, fragment, fragment.getClassName())
                        addToBackStack(fragment.getClassName())
                    }
                }.also { if (!isStateSaved) it.commit() }
            }
        }
    }

    /**
     * Replaces the main container with the overview fragment without adding a back stack entry, so
     * back does not bring the replaced screen back.
     */
    override fun showInstructions() {
        rootFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    val fragment = CPOverviewSentosaFragment()
                    replace(mainContainerId, fragment)
                }.commit()
            }
        }
    }

    /**
     * Starts the livestream activity for a result with request code 112, and returns early when
     * the fragment has no activity. Extras are set only when a model is selected: MODEL_KEY
     * carries its id and DEMO_KEY carries isLoading. With no model selected, the activity starts
     * with no extras.
     */
    override fun setLoading(isLoading: Boolean) {
        val fragment = rootFragment
        val activity = fragment.activity ?: return
        val intent = Intent(activity, CPSentosaLivestreamActivity::class.java).apply {
            fragment.viewModel.selectedModel.getFieldValue()?.also {
                putExtra("MODEL_KEY", it.id)
                putExtra("DEMO_KEY", isLoading)
            }
        }
        rootFragment.startActivityForResult(intent, 112)
    }

    /**
     * Follows the same guarded pattern as showConnecting, but pushes the data fragment and takes
     * its animation from the setTransition helper.
     */
    override fun showSearch() {
        rootFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    if (!isStateSaved) {
                        val fragment = CPDataSentosaFragment()
                        setTransition()
                        replace(mainContainerId, fragment, fragment.getClassName())
                        addToBackStack(fragment.getClassName())
                    }
                }.also { if (!isStateSaved) it.commit() }
            }
        }
    }

    /**
     * Shows a single-line rename dialog that uses the selected model's name as the hint. If there
     * is no context, no dialog is built and show is never called.
     */
    override fun setScanning(isScanning: Boolean) {
        rootFragment.context?.let {
            EditFieldDialog(it).apply {
                setMessage(R.string.cp_change_name_message)
                val model = rootFragment.viewModel.selectedModel.getFieldValue()
                setHint(model?.name)
                setSingleLine()
                setPrompt(R.string.ok, EditFieldOnPositiveCallback { newName ->
                    rootFragment.run {
                        // The model is read again when OK is pressed, so edits made while the
                        // dialog was open are kept. With no model selected, confirming does
                        // nothing.
                        val model1 = viewModel.selectedModel.getFieldValue()
                        val newModel = model1?.copy(name = newName)
                        // If isScanning is true, the renamed copy only replaces the view model's
                        // selected model. Otherwise it goes to saveCommand and is persisted from
                        // there.
                        if (isScanning) {
                            viewModel.selectedModel.setFieldValue(newModel)
                        } else {
                            newModel?.let { viewModel.saveCommand.execute(it) }
                        }
                    }
                })
            }
        }?.show()
    }

    /**
     * connectionType is not used. Any call adds the connecting-error dialog to the root fragment.
     */
    override fun openProductDetails(connectionType: ConnectedProductType) {
        val fragment = rootFragment
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                add(CPConnectingSentosaErrorDialogFragment(), CPConnectingSentosaErrorDialogFragment.getClassName())
            }.commit()
        }
    }

    override fun handleConnectionResult(connectionResult: SentosaConnectionResult) {
        rootFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    val currentModel = viewModel.selectedModel.getFieldValue()
                    // Acts only when the result is for a different device. For example, if serial
                    // "A" is selected and the result carries "B", the method pops and forwards. If
                    // both carry "A", nothing changes. With no model selected, the left side is
                    // null, so the method forwards unless the result's serial is also null.
                    if (!(currentModel?.serialNumber == connectionResult.model.serialNumber)) {
                        // Pops the parent's back stack synchronously, so the overview entry is
                        // already gone when the root navigator shows the result as a simple entry.
                        parentFragment?.childFragmentManager?.popBackStackImmediate()
                        rootNavigator.showSentosaResult(connectionResult, ConnectedProductMode.SimpleEntry)
                    }
                }.commit()
            }
        }
    }

    /**
     * Clears any transition, then replaces the main container with the gallery root. The back
     * stack entry is named after the gallery class, but the fragment itself gets no tag.
     */
    override fun showWelcome() {
        rootFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    val fragment = CPSentosaGalleryRootFragment()
                    clearTransition()
                    replace(mainContainerId, fragment)
                    addToBackStack(CPSentosaGalleryRootFragment.getClassName())
                }.commit()
            }
        }
    }

    /**
     * Puts an info page built from a raw resource into the side container. There is no back stack
     * entry, so the page stays until something replaces it.
     */
    override fun finishOverview() {
        rootFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    val fragment = InfoFragment.newInstance(R.raw.cp_sentosa_overview_info)
                    setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
                    replace(sideContainerId, fragment, fragment.getClassName())
                    commit()
                }
            }
        }
    }

    /**
     * Returns false when the root fragment has no parent. Otherwise it pops the parent's back
     * stack immediately, tells a NestedFragmentHandler activity that the nested state is false,
     * and returns true. These side effects happen on every call.
     */
    override fun isConnected(): Boolean = rootFragment.parentFragment?.run {
        childFragmentManager.popBackStackImmediate()
        (activity as? NestedFragmentHandler)?.onNestedChanged(false)
        true
    } ?: false

    override fun openDisconnectedGallery() {
        rootFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    // The dialog model has a null title and only the not-supported message.
                    val model = MessageDataModel(null, getString(R.string.cp_not_supported_message))
                    AlternativeInfoDialogFragment.newInstance(model)
                        .run { add(this, AlternativeInfoDialogFragment.getClassName()) }
                }.commit()
            }
        }
    }

    /**
     * Delegates straight to the root navigator's openTypes.
     */
    override fun openOverviewFilters() = rootNavigator.openTypes()

    override fun openProducts() {
        rootFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    // show() runs its own transaction on the same child fragment manager, so the
                    // dialog is shown through that call. The surrounding transaction is then
                    // committed as well.
                    CPDemoNoticeFragment
                        .newInstance(ConnectedProductDemoType.Sentosa)
                        .show(childFragmentManager, CPDemoNoticeFragment.getClassName())
                }.commit()
            }
        }
    }

    override fun isValidSsid(name: String): Boolean {
        // Uses the non-short-circuit and, so the prefs are read even when state is saved. The
        // result is true only when the dialog has not been shown before and state is not yet
        // saved.
        val needsDialog = !disconnectPrefsProvider.isDisconnectDialogShown() and !rootFragment.isStateSaved
        return if (needsDialog) {
            CPDisconnectDialogFragment
                .newInstance(name, false)
                .run { show(rootFragment.childFragmentManager, CPDisconnectDialogFragment.getClassName()) }
            // true means the disconnect dialog was just shown for this name, and false means
            // nothing was shown.
            true
        } else false
    }

    override fun openSentosaDetails(model: SentosaModel) {
        // Skipped once state is saved. There is no isAdded check here, unlike most other methods.
        if (!rootFragment.isStateSaved) {
            val texts = CPDisconnectFailedDialogFragment.DisconnectingDevice.Type.Sentosa
            // Passes the device serial, the Sentosa text set and the flag true to the
            // disconnect-failed dialog.
            CPDisconnectFailedDialogFragment.newInstance(model.serialNumber, texts, true).run {
                show(rootFragment.childFragmentManager, CPDisconnectFailedDialogFragment.getClassName())
            }
        }
    }

    /**
     * Adds the connecting dialog with an optional Wi-Fi model and the manual-key flag.
     */
    override fun connectWifi(model: SentosaWifiConnectionModel?, isManualKey: Boolean) {
        rootFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    CPSentosaConnectingDialogFragment
                        .newInstance(model, isManualKey)
                        .run { add(this, CPSentosaConnectingDialogFragment.getClassName()) }
                }.commit()
            }
        }
    }

    /**
     * Reuses connectWifi with no Wi-Fi model and no manual key, so closing shows the connecting
     * dialog.
     */
    override fun closeGallery() = connectWifi(model = null, isManualKey = false)
}
