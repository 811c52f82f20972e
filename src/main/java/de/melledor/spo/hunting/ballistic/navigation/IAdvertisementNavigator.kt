/*
 * Declares a single navigation action, which opens a link given as a Uri.
 */
package de.melledor.spo.hunting.ballistic.navigation

import android.net.Uri

interface IAdvertisementNavigator {
    fun openLink(uri: Uri)
}
