/*
 * Pairs a POI id with its category, which may be null.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory

data class PoiMarkerData(val poiId: Long, val poiCategory: HuntingGroundPoiCategory?) {
}
