/*
 * Exception carrying the GeoPointModel that could not be added while its area is closed.
 */
package de.melledor.spo.hunting.selteria.presentation.exceptions

import de.melledor.spo.hunting.selteria.domain.models.GeoPointModel

class AreaClosedException(val point: GeoPointModel) : RuntimeException("Area has to be opened to add additional point on the map")
