/*
 * Bundles an ammunition type with an optional brand id for narrowing a caliber search.
 */
package de.melledor.spo.hunting.ballistic.models.ammunition

import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType

class CaliberSearchParams(
		val type: AmmunitionType,
		val brandId: Long?)
