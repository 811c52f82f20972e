/*
 * Models kinds of connection failure, each carrying string resources for an error title and
 * description, and parcelable so it can be passed between Android components.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import de.melledor.spo.hunting.R

import kotlinx.parcelize.Parcelize

sealed class DelhiConnectionType(@StringRes val errorTitleResId: Int, @StringRes open val errorDescriptionResId: Int) : Parcelable {

    @Parcelize
    object Bluetooth : DelhiConnectionType(R.string.bluetooth, R.string.error_bluetooth_connection_description)

    /**
     * Every Wifi case shares the WLAN title, and each nested object supplies only its own
     * description resource.
     */
    sealed class Wifi(@StringRes override val errorDescriptionResId: Int) : DelhiConnectionType(R.string.wlan, errorDescriptionResId) {

        @Parcelize
        object General : Wifi(R.string.error_wifi_connection_description)

        @Parcelize
        object Timeout : Wifi(R.string.error_wifi_connection_timeout_description)
    }
}
