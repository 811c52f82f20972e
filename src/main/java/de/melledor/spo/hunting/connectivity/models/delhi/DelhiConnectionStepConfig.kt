package de.melledor.spo.hunting.connectivity.models.delhi

import de.melledor.spo.hunting.R

import android.os.Parcelable

import androidx.annotation.DrawableRes

import de.melledor.spo.hunting.connectivity.models.shared.domain.WlanCredentials

import kotlinx.parcelize.Parcelize

/**
 * Configures each step and corresponding progress ui in the connection process.
 * @param progressIconResId Drawable resource with progress icon.
 */
sealed class DelhiConnectionStepConfig(@DrawableRes val progressIconResId: Int): Parcelable
{
    @Parcelize object Bluetooth: DelhiConnectionStepConfig(R.drawable.ic_connection_step_bluetooth)
    // Credentials are written into the parcel, so WlanCredentials must be a type Parcelize can
    // handle.
    @Parcelize data class WifiInitial(val credentials: WlanCredentials): DelhiConnectionStepConfig(
        R.drawable.ic_connection_step_wifi)
    // Shares the wifi icon with WifiInitial; only the serial number is carried for this step.
    @Parcelize data class KnownWifi(val serialNumber: String): DelhiConnectionStepConfig(R.drawable.ic_connection_step_wifi)
}
