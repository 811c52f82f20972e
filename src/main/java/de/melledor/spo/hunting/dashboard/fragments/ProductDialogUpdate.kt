/*
 * Handles the three buttons of the product database dialog: neutral runs the general sync with the
 * model, positive stores false under the product flag, and negative stores the model's timestamp
 * with the product timestamp key.
 */
package de.melledor.spo.hunting.dashboard.fragments

import de.melledor.spo.hunting.dashboard.models.SyncDataBaseApiModel
import de.melledor.spo.hunting.shared.dialogs.SystemDialogAction

class ProductDialogUpdate(private val fragment: DashboardFragment, private val model: SyncDataBaseApiModel) : SystemDialogAction {
    override fun onNeutral() {
        fragment.viewModel.syncGeneralApi.execute(model)
    }

    override fun onPositive() {
        fragment.preferenceHelper.putBoolean("product_db_flag", false)
    }

    override fun onNegative() {
        fragment.preferenceHelper.putLong(model.timestamp, "product_db_timestamp")
    }
}
