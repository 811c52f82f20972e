/*
 * Supplies fixed drawable and string resources for the reticle advertisement and turns the link
 * passed in into the target Uri.
 */
package de.melledor.spo.hunting.ballistic.models.calculations

import android.net.Uri

import de.melledor.spo.hunting.R

class ReticleAdvertisementModel(
	private val link: String
) : IAdvertisementModel {

	override val image = R.drawable.ic_marketing_adv_ret
	override val title = R.string.ballistic_reticle_advertisement_title
	override val infos = listOf(R.string.ballistic_reticle_advertisement_info)
	/**
	 * Parsed from link on every read rather than stored, so each access yields a fresh Uri.
	 */
	override val moreInfoUrl: Uri
		get() {
			return Uri.parse(link)
		}
}
