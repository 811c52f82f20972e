/*
 * Handles the three buttons of the ammunition database dialog: neutral runs the cards sync with
 * the model, positive stores false under the ammunition flag, and negative stores the model's
 * timestamp with the ammunition timestamp key.
 */
package de.melledor.spo.hunting.dashboard.fragments

import de.melledor.spo.hunting.dashboard.models.SyncDataBaseApiModel
import de.melledor.spo.hunting.shared.dialogs.SystemDialogAction

class AmmunitionDialogUpdate(private val fragment: DashboardFragment, private val model: SyncDataBaseApiModel) : SystemDialogAction {
    override fun onNeutral() {
        fragment.viewModel.syncCardsApi.execute(model)
    }

    override fun onPositive() {
        fragment.preferenceHelper.putBoolean("ammunition_db_flag", false)
    }

    override fun onNegative() {
        fragment.preferenceHelper.putLong(model.timestamp, "ammunition_db_timestamp")
    }
}
