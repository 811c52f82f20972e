/*
 * Shows the standard and user ballistic lists of the Victory device from one shared view model and
 * turns user actions into its commands. onCreate injects dependencies and puts a handler on the
 * finished event of five view model commands. onCreateView then binds the view model and this
 * fragment to the layout and gives each list its own adapter. Confirming question 10053 deletes
 * the ballistic stored as JSON in the fragment arguments, and an OK result for request 666 adds
 * the ballistic picked on the selection screen. Table changes and resets are passed on to the
 * navigator.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.connectivity.adapter.victory.CPVictoryStandardBallisticAdapter
import de.melledor.spo.hunting.connectivity.adapter.victory.CPVictoryUserBallisticAdapter
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryBallisticUserModel
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ballistic.ICPVictoryBallisticNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ballistic.CPVictoryBallisticViewModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

import ballistic.BallisticDeviceSettingsHandler

class CPVictoryBallisticDeviceSettingsFragment: CPVictoryBallisticFragment() {

    @Inject
    lateinit var navigator: ICPVictoryBallisticNavigator

    @Inject
    lateinit var viewModel: CPVictoryBallisticViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate and before the handler setup below, because
        // touching the lateinit viewModel earlier would throw
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        with(viewModel) {
            // Each handler gets this fragment plus its own integer, so one handler type can tell
            // the five commands apart.
            deleteUserBallisticQuestionCommand.finished.handler = BallisticDeviceSettingsHandler(this@CPVictoryBallisticDeviceSettingsFragment, 0)
            saveFavouriteCommand.finished.handler = BallisticDeviceSettingsHandler(this@CPVictoryBallisticDeviceSettingsFragment, 1)
            addBallisticCommand.finished.handler = BallisticDeviceSettingsHandler(this@CPVictoryBallisticDeviceSettingsFragment, 2)
            moveUserBallisticToDownCommand.finished.handler = BallisticDeviceSettingsHandler(this@CPVictoryBallisticDeviceSettingsFragment, 3)
            moveUserBallisticToUpCommand.finished.handler = BallisticDeviceSettingsHandler(this@CPVictoryBallisticDeviceSettingsFragment, 4)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // binding is only used after the superclass call, and the fragment itself is bound as the
        // layout's handler.
        binding.viewModel = viewModel
        binding.handler = this

        // The first list shows the standard cells and the second shows the user cells.
        binding.recyclerView1.adapter = CPVictoryStandardBallisticAdapter(viewModel.standardCells)
        binding.recyclerView2.adapter = CPVictoryUserBallisticAdapter(viewModel.userCells)

        return binding.root
    }

    override fun onConfirmed(id: Long) {
        when(id) {
            // confirmation of the delete-ballistic question
            10053L -> {
                // If the arguments are null or the key is missing, the string is null and Gson
                // turns it into a null model, so nothing is deleted; any other dialog id is
                // ignored.
                val ballisticModelJson = arguments?.getString("CPBallisticFragment.data.remove.ballistic")
                var ballisticModel: VictoryBallisticUserModel? = null
                try {
                    ballisticModel = GsonFactory.gson.fromJson(ballisticModelJson, VictoryBallisticUserModel::class.java)
                } catch (e: Exception) {
                    // unparsable json leaves the model null
                }
                ballisticModel?.let { viewModel.deleteUserBallisticCommand.execute(it) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // result of the ballistic selection screen
        if(resultCode == Activity.RESULT_OK && requestCode == 666 && data != null) {
            val extras = data.extras
            if (extras != null) {
                // The selected item arrives as JSON, so a missing or unparsable value adds
                // nothing.
                val ballisticModelJson = extras.getString(BaseSingleSelectionActivity.SELECTED_ITEM_EXTRA)
                var ballisticModel: VictoryBallisticUserModel? = null
                try {
                    ballisticModel = GsonFactory.gson.fromJson(ballisticModelJson, VictoryBallisticUserModel::class.java)
                } catch (e: Exception) {
                    // unparsable json leaves the model null
                }

                ballisticModel?.let { viewModel.addBallisticCommand.execute(it) }
            }
        }
        // The superclass still receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBallisticTableChanged() {
        navigator.openProfileSearch()
    }

    override fun onBallisticReset() {
        navigator.goToOverview()
    }

    companion object

}
