/*
 * Lets a listener react to clicks on map marker info windows, with one method for diary markers
 * and one for POI markers.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiViewModel

interface OnMarkerInfoWindowClickedCallback {
    fun onDiaryInfoWindowClicked(diaryModel: HuntingGroundDiaryModel)
    fun onPoiInfoWindowClicked(poiViewModel: HuntingGroundPoiViewModel)
}
