/*
 * Maps each kind of existing connection to its title and description string resources, so the UI
 * can get both texts from one value.
 */
package de.melledor.spo.hunting.connectivity.models.enums

import de.melledor.spo.hunting.R

import androidx.annotation.StringRes

enum class AlreadyConnectedType(@StringRes val titleResId: Int, @StringRes val descriptionResId: Int) {
    WIFI(R.string.sc_title_connected_wifi, R.string.sc_info_connected_wifi),
    BLUETOOTH(R.string.sc_title_connected_bluetooth, R.string.sc_info_connected_bluetooth)
}
