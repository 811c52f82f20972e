/*
 * Hosts the device settings screen and keeps the device model being edited across recreation.
 * onCreate feeds the model to the view model's initCommand, taken either from JSON stored under
 * stateKey in the saved bundle or, on first creation, from the overview root's model. onCreateView
 * asks the navigator to show the settings screen only on first creation. onSaveInstanceState
 * rebuilds a VictoryModel from the view model's current fields and writes it back as JSON under
 * the same key. The fragment also serves as the Dagger injector for fragments nested inside it.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryMenuSettingsModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings.ICPVictoryDeviceSettingsRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings.CPVictoryDeviceSettingsRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.ConnectedProductTargetMode
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.ConnectedProductUnitsInDevice
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.VictoryButtonOrientation
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

class CPVictoryDeviceSettingsRootFragment : BaseRootFragment(), HasAndroidInjector {

    //region fields

    @Inject
    lateinit var viewModel: CPVictoryDeviceSettingsRootViewModel

    @Inject
    lateinit var navigator: ICPVictoryDeviceSettingsRootNavigator

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)

        // A state that cannot be parsed is ignored
        val victoryModel = try {
            // On first creation savedInstanceState is null, so Gson receives a null string and
            // returns null. Any parse exception also yields null and leaves the state unused.
            GsonFactory.gson.fromJson(savedInstanceState?.getString(stateKey), VictoryModel::class.java)
        } catch (e: Exception) {
            null
        }
        victoryModel?.let { viewModel.initCommand.execute(it) }

        super.onCreate(savedInstanceState)

        // Only a fresh start reads the overview root. After recreation whose state is null or
        // unparseable, initCommand is not run by either path.
        if (savedInstanceState == null) {
            viewModel.initCommand.execute(viewModel.overviewRoot.model.getFieldValue())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        if (savedInstanceState == null) {
            navigator.showDeviceSettings()
        }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val resultBundle = outState ?: Bundle()
        // When the title field is set, it replaces firmwareVersion. The menu settings come from
        // the edited fields, and an unset field falls back to Meter, Left, Best or 0; for example,
        // no targetMode selection is stored as ConnectedProductTargetMode.Best. Every other value
        // is copied from the loaded model.
        val victoryModel = viewModel.victoryModel.getFieldValue()?.let {
            VictoryModel(
                it.id,
                it.name,
                it.serialNumber,
                it.modified,
                viewModel.title.getFieldValue() ?: it.firmwareVersion,
                it.created,
                it.type,
                it.lastSyncTimestamp,
                it.lastEditTimestamp,
                it.displayConfigurations,
                VictoryMenuSettingsModel(
                    viewModel.displayBrightness.intValue,
                    viewModel.unitsInDevice.getFieldValue()?.toDomain() ?: ConnectedProductUnitsInDevice.Meter,
                    viewModel.buttonOrientation.getFieldValue()?.toDomain() ?: VictoryButtonOrientation.Left,
                    viewModel.targetMode.getFieldValue()?.toDomain() ?: ConnectedProductTargetMode.Best,
                    viewModel.favouriteBallistic.getFieldValue() ?: 0,
                    viewModel.favouriteResultDisplay.getFieldValue() ?: 0
                ),
                it.usageData,
                it.ballisticConfigurations
            )
        }
        // If the view model holds no model, victoryModel is null and Gson writes the text null.
        // onCreate reads that back as null and skips the restore.
        val victoryModelString: String = GsonFactory.gson.toJson(victoryModel, VictoryModel::class.java)
        resultBundle.putString(stateKey, victoryModelString)

        super.onSaveInstanceState(resultBundle)
    }

    /**
     * AndroidSupportInjection.inject in a nested fragment checks its parent fragments for
     * HasAndroidInjector first, so those fragments are injected through this dispatching injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    companion object
}
