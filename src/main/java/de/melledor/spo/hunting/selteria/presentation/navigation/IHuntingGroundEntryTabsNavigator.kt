/*
 * Declares the navigation calls a hunting ground entry tabs screen may make. These run from
 * showing a poi in a PoiMode to opening the members, location, share, diary entry and edit views.
 * Some calls name the HuntingGroundModel to act on, while openMembers, openPoiEdit and openMapEdit
 * take no arguments.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.presentation.ui.PoiMode

interface IHuntingGroundEntryTabsNavigator {

    fun openMap()

    fun showPoi(huntingGroundModel: HuntingGroundModel, huntingGroundPoiModel: HuntingGroundPoiModel, poiMode: PoiMode)

    fun openEdit(huntingGroundModel: HuntingGroundModel)

    fun openMembers()

    fun openLocation(huntingGroundModel: HuntingGroundModel, latLng: LatLng)

    fun openShare(huntingGroundModel: HuntingGroundModel)

    fun openDiaryEntry(diaryEntry: IDiaryEntryModel)

    /**
     * The index picks an entry within the given hunting ground; the interface sets no range for
     * it.
     */
    fun openEntryAt(huntingGroundModel: HuntingGroundModel, index: Int)

    fun openDetails(huntingGroundModel: HuntingGroundModel)

    /**
     * Takes only a Long id rather than a model.
     */
    fun openHuntingGroundById(id: Long)

    fun openCreateArea()

    fun openInfo(huntingGroundModel: HuntingGroundModel)

    fun openPoiEdit()

    fun openMapEdit()

    fun openMembersEdit()

    fun closeTabs()

    fun openEntries(huntingGroundModel: HuntingGroundModel)
}
