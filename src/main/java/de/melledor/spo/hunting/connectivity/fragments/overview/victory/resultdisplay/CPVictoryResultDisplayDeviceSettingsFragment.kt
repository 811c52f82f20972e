package de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.connectivity.activity.victory.CPVictoryDisplayConfigurationActivity
import de.melledor.spo.hunting.connectivity.adapter.victory.CPVictoryStandardResultDisplayAdapter
import de.melledor.spo.hunting.connectivity.adapter.victory.CPVictoryUserResultDisplayAdapter
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryUserConfigurationsModel
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.resultdisplay.ICPVictoryResultDisplayNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.resultdisplay.CPVictoryResultDisplayViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

/**
 * Fills the shared layout with standard and user configurations and wires the navigator, the
 * dialog confirmation and the configuration-screen results to the view model's commands.
 */
class CPVictoryResultDisplayDeviceSettingsFragment : CPVictoryResultDisplayFragment() {

    @Inject
    lateinit var navigator: ICPVictoryResultDisplayNavigator

    @Inject
    lateinit var viewModel: CPVictoryResultDisplayViewModel

    companion object

    override fun showResult() {
        navigator.openResultConfig()
    }

    override fun dismiss() {
        navigator.goToOverview()
    }

    override fun onConfirmed(id: Long) {
        // 10067 confirms removing the user configuration passed in the arguments
        when (id) {
            // A missing argument or unparsable JSON gives a null model, and the delete command
            // still runs with it.
            10067L -> {
                val json = arguments?.getString("CPResultDisplayFragment.data.remove.configuration")
                val model = try {
                    GsonFactory.gson.fromJson(json, VictoryUserConfigurationsModel::class.java)
                } catch (e: Exception) {
                    null
                }
                viewModel.deleteUserConfigurationCommand.execute(model)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result code is not handled here, but it still reaches super below.
        if (resultCode == Activity.RESULT_OK) {
            // the configuration comes back as JSON in the result extras
            when (requestCode) {
                // 668 feeds the add command and 669 the edit command. With no extras nothing runs.
                // A missing key or bad JSON still runs the command with null.
                668 -> data?.extras?.let {
                    val victoryConfigModel = try {
                        GsonFactory.gson.fromJson(it.getString(CPVictoryDisplayConfigurationActivity.RESULT_DATA_KEY), VictoryUserConfigurationsModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    viewModel.addConfigurationCommand.execute(victoryConfigModel)
                }
                669 -> data?.extras?.let {
                    val victoryConfigModel = try {
                        GsonFactory.gson.fromJson(it.getString(CPVictoryDisplayConfigurationActivity.RESULT_DATA_KEY), VictoryUserConfigurationsModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    viewModel.editConfigurationCommand.execute(victoryConfigModel)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so navigator and viewModel are set before anything
        // below reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // the commands reach this fragment through their host provider
        viewModel.openAddConfigurationCommand.ui.hostProvider = { this }
        viewModel.selectStandardConfigurationCommand.ui.hostProvider = { this }
        viewModel.openEditConfigurationCommand.ui.hostProvider = { this }
        viewModel.selectUserConfigurationCommand.ui.hostProvider = { this }
        viewModel.confirmDeleteUserConfigurationCommand.ui.hostProvider = { this }
        viewModel.deleteUserConfigurationCommand.ui.hostProvider = { this }
        viewModel.addConfigurationCommand.ui.hostProvider = { this }
        viewModel.editConfigurationCommand.ui.hostProvider = { this }

        // Runs only after every host provider is set, so any command it triggers already has a
        // host.
        executeCommand(viewModel.initCommand)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Called so that binding is ready; its returned view is dropped in favour of binding.root.
        super.onCreateView(inflater, container, savedInstanceState)

        binding.viewModel = viewModel
        binding.handler = this

        // Standard cells go in the primary list and user cells in the secondary list.
        binding.primaryList.adapter = CPVictoryStandardResultDisplayAdapter(viewModel.standardCells)
        binding.secondaryList.adapter = CPVictoryUserResultDisplayAdapter(viewModel.userCells)

        return binding.root
    }

}
