/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

interface OnPoiMarkerDraggedCallback {
}
