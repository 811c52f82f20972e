/*
 * Dispatches dashboard events by kind. Database results for three item groups open a system dialog
 * with an update object. Kind 20 syncs a newer firmware or, on 2G, offers it in a dialog. A block
 * of kinds shows the no-internet dialog, and kind 19 stores the firmware list as JSON in
 * preferences. The remaining kinds receive lists of promises and attach a DashboardDoneCallback to
 * each: 15 maps to 0, 17 to 1, 16 to 3, 18 to 4, and every unmatched kind to 2.
 */
package de.melledor.spo.hunting.dashboard.fragments

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.dashboard.models.FirmwareListModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.dashboard.models.SyncDataBaseApiModel
import de.melledor.spo.hunting.shared.dialogs.FirmwareQuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.FirmwareUpdateQuestionDialogFragment
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.helpers.NetworkType
import de.melledor.spo.hunting.shared.tools.isFirmwareNewer
import org.jdeferred.Promise

// kind selects which of the fragment's event callbacks this instance performs
class DashboardEventHandler(val fragment: DashboardFragment, val kind: Int) : EventHandler<Any?>{
    override fun handle(o: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0, 14 and 11 share one shape: a null model or no connection shows nothing,
                // otherwise a titled system dialog opens with a per-group update object built from
                // the model.
                val model = o as SyncDataBaseApiModel?
                if (fragment.networkHelper.isConnected() && model != null) {
                    fragment.showSystemDialog(R.string.ammunition, AmmunitionDialogUpdate(fragment, model))
                }
            }
            14 -> {
                val model = o as SyncDataBaseApiModel?
                if (fragment.networkHelper.isConnected() && model != null) {
                    fragment.showSystemDialog(R.string.products, ProductDialogUpdate(fragment, model))
                }
            }
            11 -> {
                val model = o as SyncDataBaseApiModel?
                if (fragment.networkHelper.isConnected() && model != null) {
                    fragment.showSystemDialog(R.string.riflescopes, RiflescopeDialogUpdate(fragment, model))
                }
            }
            20 -> {
                val model = o as SyncCPFirmwareApiModel?
                if (isFirmwareNewer("", model?.firmware ?: "")) {
                    // Besides connectivity, the model's timestamp must be strictly greater than
                    // the stored count. With a count of 5, a timestamp of 5 does nothing, while 6
                    // goes on to the network check.
                    if (fragment.networkHelper.isConnected() && model != null && model.timestamp > fragment.delhiSharedPreferences.count) {
                        when (fragment.networkHelper.getNetworkType()) {
                            // Mirrors DashboardDoneCallback's branches, but starts syncTokioApi
                            // and reads delhi_firmware_flag on 2G.
                            NetworkType.WIFI, NetworkType.MOBILE_3G, NetworkType.MOBILE_4G -> fragment.viewModel.syncTokioApi.execute(model)
                            NetworkType.MOBILE_2G -> {
                                if (fragment.preferenceHelper.getBoolean("delhi_firmware_flag") && fragment.isAdded) {
                                    val dialog = FirmwareUpdateQuestionDialogFragment.newInstance(113L, FirmwareQuestionDataModel(R.string.firmware_dialog_header_delhi, R.string.firmware_dialog_body_delhi, model))
                                    fragment.childFragmentManager.beginTransaction().add(dialog, FirmwareUpdateQuestionDialogFragment.Companion.getClassName()).commitAllowingStateLoss()
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            // These kinds ignore o entirely.
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13 -> {
                fragment.showNoInternetDialog()
            }
            // o must be a List or the cast throws. Its element type is unchecked at runtime, so a
            // non-promise element fails only when then is called on it.
            16 -> (o as List<Promise<Any?, *, *>>).forEach { it.then(DashboardDoneCallback(fragment, 3)) }
            // A null model is still written, because Gson serializes null as the text null.
            19 -> fragment.preferenceHelper.putString("FIRMWARE_LIST", GsonFactory.gson.toJson(o as FirmwareListModel?, FirmwareListModel::class.java))
            15 -> (o as List<Promise<Any?, *, *>>).forEach { it.then(DashboardDoneCallback(fragment, 0)) }
            18 -> (o as List<Promise<Any?, *, *>>).forEach { it.then(DashboardDoneCallback(fragment, 4)) }
            17 -> (o as List<Promise<Any?, *, *>>).forEach { it.then(DashboardDoneCallback(fragment, 1)) }
            else -> (o as List<Promise<Any?, *, *>>).forEach { it.then(DashboardDoneCallback(fragment, 2)) }
        }
    }
}
