/*
 * Describes an advertisement by title and image resource ids, a list of info ids and a link Uri.
 */
package de.melledor.spo.hunting.ballistic.models.calculations

import android.net.Uri

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface IAdvertisementModel {
	@get:StringRes val title: Int
	@get:DrawableRes val image: Int
	val infos: List<Int>
	val moreInfoUrl: Uri
}
