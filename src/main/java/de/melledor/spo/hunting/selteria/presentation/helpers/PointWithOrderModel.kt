/*
 * Carries a geographic point together with the order to insert it at.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import de.melledor.spo.hunting.selteria.domain.models.GeoPointModel

class PointWithOrderModel(val point: GeoPointModel, val order: Int)
