/*
 * Declares the navigation calls for the hunting ground map details screen. They cover showing a
 * poi, opening an entry by index, edit, members, a LatLng location, share, a diary entry or
 * another ground by id. Every call except goBack has the same signature in
 * IHuntingGroundEntryTabsNavigator.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.presentation.ui.PoiMode

interface IHuntingGroundMapDetailsNavigator {

    fun showPoi(
        huntingGroundModel: HuntingGroundModel, huntingGroundPoiModel: HuntingGroundPoiModel, poiMode: PoiMode
    )

    fun goBack()

    fun openEntryAt(huntingGroundModel: HuntingGroundModel, index: Int)

    fun openEdit(huntingGroundModel: HuntingGroundModel)

    fun openMembers()

    fun openLocation(huntingGroundModel: HuntingGroundModel, latLng: LatLng)

    fun openShare(huntingGroundModel: HuntingGroundModel)

    fun openDiaryEntry(diaryEntry: IDiaryEntryModel)

    fun openHuntingGroundById(id: Long)
}
