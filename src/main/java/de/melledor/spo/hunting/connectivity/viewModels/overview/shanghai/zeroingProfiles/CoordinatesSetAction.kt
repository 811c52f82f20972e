/*
 * Action run when setting coordinates completes: it logs success under the "BLE" tag and sets
 * setCoordinatesState to Resource.Success with Unit.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles

import android.util.Log
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.functions.Action

class CoordinatesSetAction(val viewModel: CPShanghaiZeroingProfileViewModel) : Action {

    override fun run() {
        Log.i("BLE", "Setting coordinates were successful.")
        viewModel.setCoordinatesState.set(Resource.Success(Unit))
    }
}
