/*
 * Shows the device's menu settings and saves them as soon as one of them changes. In onCreate,
 * Dagger injects the view model and navigator, a CPVictoryDeviceSettingsEventHandler is attached
 * to each command event, and change callbacks are registered on four view model fields.
 * onCreateView then hands the view model and this fragment, as the handler, to the layout binding.
 * Clicks from the layout come back through the handler overrides, which navigate, run the
 * set-default-values command, or open a list dialog for one of the watched fields. Every watched
 * change ends in trySave, so there is no separate confirm step.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.Observable

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductTargetModeRes
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductUnitsInDeviceRes
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryButtonOrientationRes
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings.ICPVictoryDeviceSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.victory.CPVictoryDeviceSettingsHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings.CPVictoryDeviceSettingsViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsVictoryMenuSettingsBinding
import de.melledor.spo.hunting.shared.dialogs.ListStringResDialogBuilder
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.ClickHelper

import javax.inject.Inject

class CPVictoryDeviceSettingsFragment : BaseFragment<FragmentConnectedProductsVictoryMenuSettingsBinding>(), CPVictoryDeviceSettingsHandler {

    //region fields

    @Inject
    lateinit var viewModel: CPVictoryDeviceSettingsViewModel

    @Inject
    lateinit var navigator: ICPVictoryDeviceSettingsNavigator

    private val clickHelper = ClickHelper()

    //endregion

    override fun getLayoutResId() = R.layout.fragment_connected_products_victory_menu_settings

    override fun getToolbarTitle(): String? = getString(R.string.page_victory_menu_settings_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first: subscribeToSaveCommands and the callbacks below read the
        // lateinit viewModel, which would throw if it were not yet set.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)

        subscribeToSaveCommands()

        // The four callbacks all run trySave on any property change. That includes changes the
        // view model makes to these fields itself, not only the user's edits.
        viewModel.buttonOrientation.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                trySave()
            }
        })
        viewModel.unitsInDevice.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                trySave()
            }
        })
        viewModel.targetMode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                trySave()
            }
        })
        viewModel.bindableNumeric.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                trySave()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This call must run before binding is used below. Its returned view is discarded and
        // binding.root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        binding.settingsViewModel = viewModel
        binding.settingsHandler = this

        return binding.root
    }

    //region handler overrides

    override fun onShowInfo() = clickHelper.throttleClickWithInterval { navigator.showFirstInfo() }

    override fun onEditEthernet() = clickHelper.throttleClickWithInterval { navigator.showBallisticSettings() }

    override fun onTimeSettings() = clickHelper.throttleClickWithInterval { navigator.showResultDisplaySettings() }

    /**
     * Unlike the other handlers, this runs the set-default-values command directly, with no click
     * throttle. The command's finished event goes to the handler created with code 2.
     */
    override fun onPasswordSettings() {
        viewModel.setDefaultValuesCommand.executeCommand()
    }

    override fun onButtonOrientationClick() = clickHelper.throttleClickWithInterval {
        ListStringResDialogBuilder(context, VictoryButtonOrientationRes.values()).apply {
            hideButtons = true
            setTitle(R.string.button_orientation_infobox)
            // The dialog receives the observable field itself rather than its current value. If
            // the dialog writes to that field, the callback registered in onCreate starts a save.
            setSelection(viewModel.buttonOrientation)
            show()
        }
    }

    override fun onUnitsClick() = clickHelper.throttleClickWithInterval {
        ListStringResDialogBuilder(context, ConnectedProductUnitsInDeviceRes.values()).apply {
            hideButtons = true
            setTitle(R.string.distance_settings_infobox)
            setSelection(viewModel.unitsInDevice)
            show()
        }
    }

    override fun onRangeClick() = clickHelper.throttleClickWithInterval {
        ListStringResDialogBuilder(context, ConnectedProductTargetModeRes.values()).apply {
            hideButtons = true
            setTitle(R.string.target_mode_settings_infobox)
            setSelection(viewModel.targetMode)
            show()
        }
    }

    override fun onShowHelp() = clickHelper.throttleClickWithInterval { navigator.showSecondInfo() }

    //endregion

    private fun subscribeToSaveCommands() {
        // Each event gets its own handler instance, told apart only by the integer passed with
        // this fragment: 0 when the save finishes, 1 when it fails, 2 when defaults finish. No
        // handler is set here for the defaults command failing.
        viewModel.saveCommand.finished.handler = CPVictoryDeviceSettingsEventHandler(this, 0)
        viewModel.saveCommand.failed.handler = CPVictoryDeviceSettingsEventHandler(this, 1)
        viewModel.setDefaultValuesCommand.finished.handler = CPVictoryDeviceSettingsEventHandler(this, 2)
    }

    fun trySave() {
        // While the save command is executing, further calls return here without starting or
        // queueing another save.
        if (viewModel.saveCommand.isExecuting.getBooleanValue()) return

        viewModel.saveCommand.executeCommand()
    }

    companion object
}
