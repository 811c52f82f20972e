/*
 * Receives the add-POI dialog's outcome: a cancel, or a POI or no-go position.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.dialogs

import com.google.android.gms.maps.model.LatLng

interface AddNewPoiDialogCallback {

    fun onCancel()
    fun onAddPoi(latLng: LatLng)
    fun onAddNoGo(latLng: LatLng)

}
