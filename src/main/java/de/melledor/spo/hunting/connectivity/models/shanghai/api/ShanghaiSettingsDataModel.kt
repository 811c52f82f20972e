/*
 * Holds a product's display and shutter settings as plain ints and exposes them through the
 * CPSettings contract, with id derived from connectedProductId.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.api

import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import org.joda.time.DateTime
import java.util.UUID

data class ShanghaiSettingsDataModel(
	override val connectedProductId: Int = 0,
	val language: Int = 0,
	val brightness: Int = 1,
	val contrast: Int = 1,
	val colorMode: Int = 0,
	val iconMode: Int = 0,
	val contrastBoostMode: Int = 0,
	val standByMode: Int = 0,
	val shutterMode: Int = 0,
	val created: Long = 0,
	val modified: Long = 0
) : CPSettings {

	override var deleted: Boolean = false
	override var offline: Boolean = false

	/**
	 * Computed on every read, so two reads return different random UUIDs.
	 */
	override val syncId: String
		get() = UUID.randomUUID().toString()

	override val id: Long
		get() = connectedProductId.toLong()

	/**
	 * Computed on every read as the current time, independent of created or modified.
	 */
	override val date: DateTime
		get() = DateTime.now()

	override val documentType: String
		get() = "connectivity.product.settings.shanghai"
}
