/*
 * Bundles an ammunition type with optional brand and caliber ids for narrowing a bullet search.
 */
package de.melledor.spo.hunting.ballistic.models.ammunition

import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType

class BulletSearchParams(
		val type: AmmunitionType,
		val brandId: Long?,
		val caliberId: Long?)
