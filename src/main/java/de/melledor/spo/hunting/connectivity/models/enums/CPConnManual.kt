/*
 * Describes the two manual Wi-Fi entry dialogs, for SSID and for password. Each constant carries
 * the string resources for the dialog title, the explanatory message and the input hint.
 */
package de.melledor.spo.hunting.connectivity.models.enums

import de.melledor.spo.hunting.R

enum class CPConnManual(
    val title: Int,
    val message: Int,
    val hint: Int
) {
    Ssid(
        R.string.sc_title_dialog_ssid,
        R.string.sc_info_settings_wifi_ssid,
        R.string.sc_hint_settings_wifi_ssid
    ),
    Password(
        R.string.sc_title_dialog_password,
        R.string.sc_info_settings_wifi_password,
        R.string.sc_hint_settings_wifi_password
    )

}
