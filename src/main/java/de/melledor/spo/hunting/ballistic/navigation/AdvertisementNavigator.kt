/*
 * Opens an advertisement link for the calculation advertisement fragment. When the device is
 * offline, it shows a long snackbar on the fragment's scroll view instead. Otherwise it starts an
 * ACTION_VIEW intent, so the system picks a handler for the URI.
 */
package de.melledor.spo.hunting.ballistic.navigation

import android.content.Intent
import android.net.Uri

import com.google.android.material.snackbar.Snackbar

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationAdvertisementFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper

class AdvertisementNavigator(private val fragment : CalculationAdvertisementFragment) : IAdvertisementNavigator {
    override fun openLink(address : Uri) {
        if (!SystemServiceHelper.isOnline(fragment.context)) {
            Snackbar.make(fragment.binding.scrollView, R.string.ballistic_shooting_rif_advertisement_error, Snackbar.LENGTH_LONG).show()
        } else {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, address))
        }
    }
}
