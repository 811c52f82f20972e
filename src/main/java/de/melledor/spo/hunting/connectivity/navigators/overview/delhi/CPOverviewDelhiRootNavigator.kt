/*
 * Routes the Delhi overview screens: each call swaps a screen into the root fragment's main
 * container, slides one into its side container, shows a dialog fragment, starts the livestream
 * activity, or passes the request to the shared root navigator. All fragment work goes through the
 * root fragment's child fragment manager, so these screens live inside that fragment. Most calls
 * do nothing unless that fragment is currently added. Replaced screens are usually pushed onto the
 * back stack under their class name, so Back restores the previous one; openSyncScreen replaces
 * without a back stack entry. A name edited in the rename dialog is written back through the
 * fragment's view model.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi

import android.content.Intent
import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.activity.delhi.CPDelhiLivestreamActivity
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingDelhiErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFirmwareSuccessDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDisconnectFailedDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.CPOverviewDelhiFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.CPOverviewDelhiRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.colors.CPDelhiColorSchemeFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.data.CPDataDelhiFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.profile.CPDelhiProfileFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.profile.CPDelhiProfileSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiDisplaySettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiGeneralSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiProductSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiSettingsFragment
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionStepConfig
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiConnectionResult
import de.melledor.spo.hunting.connectivity.models.enums.AlreadyConnectedType
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler
import de.melledor.spo.hunting.shared.callbacks.EditFieldOnPositiveCallback
import de.melledor.spo.hunting.shared.dialogs.EditFieldDialog
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.clearTransitions
import de.melledor.spo.hunting.shared.extensions.setTransitions
import de.melledor.spo.hunting.shared.fragments.InfoFragment

/**
 * Holds the shared root navigator for app-level screens and the Delhi root fragment whose child
 * fragment manager and container ids every in-place transaction here targets.
 */
class CPOverviewDelhiRootNavigator(val root: ICPRootNavigator, val fragment: CPOverviewDelhiRootFragment) : ICPOverviewDelhiRootNavigator {

    override fun navigateUp() {
        // The isAdded guard matters because reading childFragmentManager from a fragment that is
        // not attached throws IllegalStateException; the same guard repeats in the methods below.
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                setTransitions()
                // Replaces whatever sits in the main container with the settings screen; the back
                // stack entry, named by class, lets Back restore the previous screen.
                replace(fragment.mainContainerId, CPDelhiSettingsFragment())
                addToBackStack(CPDelhiSettingsFragment.getClassName())
                commit()
            }
        }
    }

    override fun close() {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                // Once onSaveInstanceState has run, the replacement is skipped and
                // commitAllowingStateLoss commits an empty transaction instead of throwing as
                // commit() would; before that, the data screen goes in without transition
                // animations, tagged with its class name.
                if (!fragment.isStateSaved) {
                    val dataDelhiFragment = CPDataDelhiFragment()
                    clearTransitions()
                    replace(fragment.mainContainerId, dataDelhiFragment, dataDelhiFragment.getClassName())
                    addToBackStack(dataDelhiFragment.getClassName())
                }
                commitAllowingStateLoss()
            }
        }
    }

    override fun showError(errorRes: Int) {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                val infoFragment = InfoFragment.newInstance(errorRes)
                // The info screen slides in from the right while the screen beneath is held, and
                // slides back out to the right when popped.
                setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
                infoFragment.let {
                    // It goes into the side container, not the main one, so the main screen stays
                    // in place and popping this entry removes only the info screen.
                    replace(fragment.sideContainerId, it, it.getClassName())
                    addToBackStack(it.getClassName())
                }
                commit()
            }
        }
    }

    override fun showSuccess() {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                setTransitions()
                replace(fragment.mainContainerId, CPDelhiDisplaySettingsFragment())
                addToBackStack(CPDelhiDisplaySettingsFragment.getClassName())
                commit()
            }
        }
    }

    override fun showWelcome() {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                setTransitions()
                replace(fragment.mainContainerId, CPDelhiProductSettingsFragment())
                addToBackStack(CPDelhiProductSettingsFragment.getClassName())
                commit()
            }
        }
    }

    override fun showHome() {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                // show() adds the notice dialog through its own transaction on the child manager,
                // tagged by class name.
                CPDemoNoticeFragment.newInstance(ConnectedProductDemoType.Delhi).show(fragment.childFragmentManager, CPDemoNoticeFragment.getClassName())
                commit()
            }
        }
    }

    override fun showTerms() {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                // Same rule as close: the firmware success dialog is added without a container
                // only while state is not yet saved; otherwise the commit carries nothing.
                if (!fragment.isStateSaved) {
                    val dialogFragment = CPDelhiFirmwareSuccessDialogFragment()
                    add(dialogFragment, dialogFragment.getClassName())
                }
                commitAllowingStateLoss()
            }
        }
    }

    override fun hideProgress() {
        // Handled by the root navigator, not by this fragment's child manager.
        root.openTypes()
    }

    override fun connectBluetooth(connectionType: DelhiConnectionType.Bluetooth) {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                // Dialog fragments are added with no container id and are not recorded on the back
                // stack.
                add(CPConnectingDelhiErrorDialogFragment.newInstance(connectionType), CPConnectingDelhiErrorDialogFragment.getClassName())
                commit()
            }
        }
    }

    override fun showKnownWifiConnecting(connectionStepConfig: DelhiConnectionStepConfig.KnownWifi, serialNumber: String?) {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                // The step config and the possibly null serial number are handed to the connecting
                // dialog's factory unchanged.
                add(CPDelhiConnectingDialogFragment.newInstance(connectionStepConfig, serialNumber), CPDelhiConnectingDialogFragment.getClassName())
                commit()
            }
        }
    }

    override fun openWifiSettings() {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                setTransitions()
                replace(fragment.mainContainerId, CPDelhiGeneralSettingsFragment())
                addToBackStack(CPDelhiGeneralSettingsFragment.getClassName())
                commit()
            }
        }
    }

    override fun applyColorScheme(colorSchemeUser: DelhiColorSchemeUser) {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                val colorSchemeFragment = CPDelhiColorSchemeFragment().apply {
                    // The scheme is passed as its id under the COLORSCHEME key, so this key and
                    // the one the color scheme screen reads have to match.
                    arguments = Bundle().apply { putInt("COLORSCHEME", colorSchemeUser.id) }
                }
                setTransitions()
                // Replaced without a tag, so this screen can be reached only through its back
                // stack entry name, not by tag lookup.
                replace(fragment.mainContainerId, colorSchemeFragment)
                addToBackStack(CPDelhiColorSchemeFragment.getClassName())
                commit()
            }
        }
    }

    override fun showFirmwareInfo() {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                setTransitions()
                replace(fragment.mainContainerId, CPDelhiGalleryRootFragment())
                addToBackStack(CPDelhiGalleryRootFragment.getClassName())
                commit()
            }
        }
    }

    override fun showSupport() {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                setTransitions()
                replace(fragment.mainContainerId, CPDelhiProfileFragment())
                addToBackStack(CPDelhiProfileFragment.getClassName())
                commit()
            }
        }
    }

    override fun showToast(colorId: Int) {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                val profileSettingsFragment = CPDelhiProfileSettingsFragment().apply {
                    // colorId travels to the profile settings screen under the DELHISAVEPROFILE
                    // key.
                    arguments = Bundle().apply { putInt("DELHISAVEPROFILE", colorId) }
                }
                setTransitions()
                replace(fragment.mainContainerId, profileSettingsFragment)
                addToBackStack(CPDelhiProfileSettingsFragment.getClassName())
                commit()
            }
        }
    }

    override fun showConnectionResult(connectionResult: DelhiConnectionResult) {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                // A result for the serial number already held by the view model changes nothing;
                // otherwise, e.g. held "A" and result "B", the parent's back stack is popped once
                // and the root navigator shows the new model as a simple entry.
                if (fragment.viewModel.delhiModel.value?.serialNumber != connectionResult.model.serialNumber) {
                    fragment.parentFragment?.childFragmentManager?.popBackStack()
                    root.showDelhiResult(connectionResult.model, ConnectedProductMode.SimpleEntry, false)
                }
            }
        }
    }

    override fun openSyncScreen() {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                // The force_initial_sync flag is copied from the root fragment's arguments,
                // defaulting to false when there are none, so the overview screen receives the
                // same request.
                val forceInitialSync = fragment.arguments?.getBoolean("force_initial_sync") ?: false
                replace(fragment.mainContainerId, CPOverviewDelhiFragment().apply {
                    // A newly created fragment has no arguments yet, so a fresh Bundle is created
                    // to carry the flag.
                    arguments = (this.arguments ?: Bundle()).apply { putBoolean("force_initial_sync", forceInitialSync) }
                })
                // No back stack entry is added, so Back does not return to the screen being
                // replaced.
                commit()
            }
        }
    }

    override fun refresh() {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                // Shows a fixed title and message from string resources in an info dialog added by
                // its own show() transaction.
                InfoDialogFragment.newInstance(
                    MessageDataModel(
                        title = fragment.getString(R.string.cp_delhi_root_title),
                        message = fragment.getString(R.string.cp_delhi_root_message)
                    )).show(fragment.childFragmentManager, InfoDialogFragment.getClassName())
                commit()
            }
        }
    }

    override fun showModel(delhiModel: DelhiModel) {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                // The dialog receives the model's serial number and the Delhi device type.
                add(CPDisconnectFailedDialogFragment.newInstance(delhiModel.serialNumber, CPDisconnectFailedDialogFragment.DisconnectingDevice.Type.Delhi, false),
                    CPDisconnectFailedDialogFragment.getClassName())
                commit()
            }
        }
    }

    override fun showConnectionHelp() {
        // The connection help text comes from a raw resource and is shown by the root navigator.
        root.showRawMessage(R.raw.cp_delhi_connection_help)
    }

    override fun showAlreadyConnected(type: AlreadyConnectedType) {
        if (fragment.isAdded) {
            with(fragment.childFragmentManager.beginTransaction()) {
                add(
                    InfoDialogFragment.newInstance(
                        MessageDataModel(
                            title = fragment.getString(type.titleResId),
                            message = fragment.getString(type.descriptionResId)
                        )
                    ),
                    InfoDialogFragment.getClassName()
                )
                commit()
            }
        }
    }

    override fun goBack() {
        // Handled by the root navigator, not by this fragment's child manager.
        root.openTable()
    }

    override fun isWifiAvailable(): Boolean {
        // With a parent fragment, its back stack is popped synchronously, the hosting activity is
        // told the nested state is false if it implements NestedFragmentHandler, and true is
        // returned; without a parent nothing happens and false is returned.
        fragment.parentFragment?.run {
            childFragmentManager.popBackStackImmediate()
            (activity as? NestedFragmentHandler)?.onNestedChanged(false)
            return true
        }
        return false
    }

    override fun setLoading(name: Boolean) {
        // A detached fragment has no context, so no dialog is shown then.
        fragment.context?.let {
            // Opens a single-line rename dialog whose hint is the current model name.
            with(EditFieldDialog(it)) {
                setMessage(R.string.connect_prime_name_dialog_title)
                setHint(fragment.viewModel.delhiModel.value?.name)
                setSingleLine()
                setPrompt(R.string.connect_prime_dialog_prompt_action,
                    EditFieldOnPositiveCallback { changedName ->
                        fragment.viewModel.run {
                            // The copy is null when the view model holds no model.
                            val model = delhiModel.value?.copy(name = changedName)
                            // With name true the renamed copy only replaces the held model value;
                            // with false it goes to saveCommand, and a null copy is not saved.
                            if (name) {
                                delhiModel.value = model
                            } else {
                                model?.let { saveCommand.execute(it) }
                            }
                        }
                    }
                )
                show()
            }
        }
    }

    override fun setVisible(demo: Boolean) {
        // Without a hosting activity nothing is started.
        fragment.activity?.run {
            val intent = Intent(this, CPDelhiLivestreamActivity::class.java)
            // Extras are set only when a model is held: its id under MODEL_KEY and the demo flag
            // under DEMO_KEY; with no model the activity starts with neither.
            fragment.viewModel.delhiModel.value?.let {
                intent.run {
                    putExtra("MODEL_KEY", it.id)
                    putExtra("DEMO_KEY", demo)
                }
            }
            // Started from the fragment with request code 112, so the result comes back to the
            // fragment's onActivityResult with that code.
            fragment.startActivityForResult(intent, 112)
        }
    }

}
