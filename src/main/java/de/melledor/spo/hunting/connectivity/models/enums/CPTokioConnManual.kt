/*
 * Tokio variant of the manual Wi-Fi entry dialogs. Only the SSID message and hint differ; the
 * titles and all password resources are the same as in CPConnManual.
 */
package de.melledor.spo.hunting.connectivity.models.enums

import de.melledor.spo.hunting.R

enum class CPTokioConnManual(
    val title: Int,
    val message: Int,
    val hint: Int
) {
    Ssid(
        R.string.sc_title_dialog_ssid,
        R.string.sc_tokio_info_settings_wifi_ssid,
        R.string.sc_tokio_hint_settings_wifi_ssid
    ),
    Password(
        R.string.sc_title_dialog_password,
        R.string.sc_info_settings_wifi_password,
        R.string.sc_hint_settings_wifi_password
    )

}
