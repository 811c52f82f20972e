/*
 * Decides, when called with a version number, whether to sync firmware for the model's product;
 * all four conditions below must hold. On 2G it first asks through a question dialog with request
 * code 112, which DashboardFragment.onAccepted turns into syncPreferencesApi. On 3G, 4G or Wi-Fi
 * it runs that command at once, and on any other network type it does nothing.
 */
package de.melledor.spo.hunting.dashboard.fragments

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.shared.dialogs.FirmwareQuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.FirmwareUpdateQuestionDialogFragment
import de.melledor.spo.hunting.shared.helpers.NetworkType

class FirmwareUpdateCheck(private val firmwareModel: SyncCPFirmwareApiModel, private val fragment: DashboardFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

        // An argument that is not a Number throws ClassCastException here.
        val shanghaiVersion = (p1 as Number).toInt()
        // Uses the last eight characters as the version, so "FW-00000123" gives 123. A missing or
        // non-numeric tail returns without doing anything.
        val firmwareVersion = firmwareModel.firmware?.takeLast(8)?.toIntOrNull() ?: return

        // A missing product number reads the stored timestamp under an empty key.
        val shanghaiLastTimestamp = fragment.shanghaiSharedPreferences.getLong(firmwareModel.productNumber ?: "")

        // All four conditions must hold: a connected network, a newer timestamp, a higher version,
        // and no stored flag for the product number.
        if (fragment.networkHelper.isConnected() && firmwareModel.timestamp > shanghaiLastTimestamp && firmwareVersion > shanghaiVersion
            && fragment.shanghaiSharedPreferences.getBoolean(firmwareModel.productNumber).not()) {
            when(fragment.networkHelper.getNetworkType()) {
                NetworkType.MOBILE_2G -> {
                    if (fragment.isAdded) {
                        val ft = fragment.childFragmentManager.beginTransaction()
                        ft.add(
                            FirmwareUpdateQuestionDialogFragment.newInstance(
                                112L,
                                FirmwareQuestionDataModel(R.string.dialog_title_firmware, R.string.dialog_berlin_message, firmwareModel)
                            ),
                            FirmwareUpdateQuestionDialogFragment.getClassName()
                        )
                        ft.commitAllowingStateLoss()
                    }
                }
                NetworkType.MOBILE_3G, NetworkType.MOBILE_4G, NetworkType.WIFI -> {
                    fragment.viewModel.syncPreferencesApi.execute(firmwareModel)
                }
                else -> {}
            }
        }
    }
}
