/*
 * Fills a standard list and a user list with cells from the injected view model, using the base
 * layout shared with the device-settings screen. onCreate injects dependencies, routes the
 * finished event of eight view model commands to ResultDisplayOverviewHandler instances with modes
 * 0 to 7, and then runs initCommand. New or edited user configurations come back as JSON from the
 * configuration activity, and removals come from a confirmed dialog whose JSON sits in the
 * fragment arguments. Each path parses the JSON with Gson into a VictoryUserConfigurationsModel
 * and runs the matching add, edit or delete command, while navigation goes through the injected
 * navigator.
 */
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

import resultdisplay.ResultDisplayOverviewHandler

import javax.inject.Inject

class CPVictoryResultDisplayOverviewFragment : CPVictoryResultDisplayFragment() {
    /**
     * This is set only by AndroidSupportInjection in onCreate, and reading it earlier throws
     * because it is lateinit.
     */
    @Inject
    lateinit var navigator: ICPVictoryResultDisplayNavigator

    /**
     * Shared by the handlers, the binding and both list adapters.
     */
    @Inject
    lateinit var viewModel: CPVictoryResultDisplayViewModel

    /**
     * Overrides the empty base method and delegates to the navigator.
     */
    override fun showResult() {
        navigator.openResultConfig()
    }

    override fun dismiss() {
        // Delegates leaving this screen to the navigator.
        navigator.goToOverview()
    }

    /**
     * Called back by the question dialog; only id 10067 has an effect.
     */
    override fun onConfirmed(id: Long) {
        // 10067 confirms removing the user configuration passed in the arguments
        when (id) {
            // A missing argument or unparsable JSON gives a null model, and then the delete
            // command does not run.
            10067L -> {
                // No arguments or no value under this key gives a null string here.
                val json = arguments?.getString("CPResultDisplayFragment.data.remove.configuration")
                val model = try {
                    GsonFactory.gson.fromJson(json, VictoryUserConfigurationsModel::class.java)
                } catch (e: Exception) {
                    null
                }
                model?.let { viewModel.deleteUserConfigurationCommand.execute(it) }
            }
        }
    }

    /**
     * Only RESULT_OK results are parsed; any other code skips straight to the base call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // the configuration comes back as JSON in the result extras
            when (requestCode) {
                // 668 feeds the add command and 669 the edit command. With no extras nothing runs.
                // A missing key or bad JSON runs no command.
                668 -> data?.extras?.let {
                    val victoryConfigModel = try {
                        // A missing key yields a null string, for which Gson returns null, so no
                        // command runs.
                        GsonFactory.gson.fromJson(it.getString(CPVictoryDisplayConfigurationActivity.RESULT_DATA_KEY), VictoryUserConfigurationsModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    victoryConfigModel?.let { model -> viewModel.addConfigurationCommand.execute(model) }
                }
                669 -> data?.extras?.let {
                    val victoryConfigModel = try {
                        GsonFactory.gson.fromJson(it.getString(CPVictoryDisplayConfigurationActivity.RESULT_DATA_KEY), VictoryUserConfigurationsModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    victoryConfigModel?.let { model -> viewModel.editConfigurationCommand.execute(model) }
                }
            }
        }

        // Called for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before the handler wiring below, which reads the lateinit viewModel.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // each command's finished event reaches this fragment through its own handler mode
        viewModel.deleteUserConfigurationQuestionCommand.finished.handler = ResultDisplayOverviewHandler(this, 0)
        viewModel.saveFavouriteCommand.finished.handler = ResultDisplayOverviewHandler(this, 1)
        viewModel.selectCommand.finished.handler = ResultDisplayOverviewHandler(this, 2)
        viewModel.addConfigurationCommand.finished.handler = ResultDisplayOverviewHandler(this, 3)
        viewModel.moveUserConfigurationToDownCommand.finished.handler = ResultDisplayOverviewHandler(this, 4)
        viewModel.moveUserConfigurationToUpCommand.finished.handler = ResultDisplayOverviewHandler(this, 5)
        viewModel.deleteUserConfigurationCommand.finished.handler = ResultDisplayOverviewHandler(this, 6)
        viewModel.editConfigurationCommand.finished.handler = ResultDisplayOverviewHandler(this, 7)

        // Runs only after all eight handlers are assigned.
        executeCommand(viewModel.initCommand)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base return value is ignored, and this method returns binding.root itself.
        super.onCreateView(inflater, container, savedInstanceState)

        binding.viewModel = viewModel
        binding.handler = this

        // Both adapters wrap the view model's cell collections: standard cells for primaryList and
        // user cells for secondaryList.
        binding.primaryList.adapter = CPVictoryStandardResultDisplayAdapter(viewModel.standardCells)
        binding.secondaryList.adapter = CPVictoryUserResultDisplayAdapter(viewModel.userCells)

        return binding.root
    }

    companion object
}
