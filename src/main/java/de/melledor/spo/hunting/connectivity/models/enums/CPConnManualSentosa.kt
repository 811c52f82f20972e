/*
 * Sentosa variant of the manual Wi-Fi entry dialogs, holding the title, message and hint string
 * resources for the SSID and password inputs.
 */
package de.melledor.spo.hunting.connectivity.models.enums

import de.melledor.spo.hunting.R

enum class CPConnManualSentosa(
    val title: Int,
    val message: Int,
    val hint: Int
) {

    Ssid(
        R.string.sentosa_sc_title_dialog_ssid,
        R.string.sentosa_sc_info_settings_wifi_ssid,
        R.string.sentosa_sc_hint_settings_wifi_ssid
    ),
    /**
     * The hint comes from the shared sc_ password hint rather than a sentosa_ resource, so it
     * matches CPConnManual.Password.
     */
    Password(
        R.string.sentosa_sc_title_dialog_password,
        R.string.sentosa_sc_info_settings_wifi_password,
        R.string.sc_hint_settings_wifi_password
    )
}
