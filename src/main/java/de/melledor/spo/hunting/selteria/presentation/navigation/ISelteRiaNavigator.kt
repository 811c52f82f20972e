/*
 * Declares the root navigation contract. The screen navigators in this package forward to it,
 * namely HuntingGroundSharedEntriesNavigator, SelteRiaMapNavigator and SelteRiaTabsNavigator. It
 * covers opening the main views and the hunting ground detail, edit, info, member and share views.
 * It also covers locations, diary entries and lookups by id.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.presentation.ui.PoiMode
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoMode

interface ISelteRiaNavigator {

    fun openEntries()

    fun openTabs()

    fun openMap()

    fun showPoi(huntingGroundModel: HuntingGroundModel, huntingGroundPoiModel: HuntingGroundPoiModel, poiMode: PoiMode)

    fun close()

    fun openInfoEdit(huntingGroundModel: HuntingGroundModel)

    fun openMapEdit()

    fun openLocation(huntingGroundModel: HuntingGroundModel, latLng: LatLng)

    fun openEdit(huntingGroundModel: HuntingGroundModel)

    fun navigateBack()

    fun openDiaryEntry(diaryEntry: IDiaryEntryModel)

    fun openEntryAt(huntingGroundModel: HuntingGroundModel, index: Int)

    fun openShare(huntingGroundModel: HuntingGroundModel)

    /**
     * Both forwarding navigators shown here call this with edit set to false.
     */
    fun openHuntingGround(huntingGroundModel: HuntingGroundModel, edit: Boolean)

    /**
     * A separate entry point from openHuntingGround, with its own isEdit flag.
     */
    fun openHuntingGroundEdit(huntingGroundModel: HuntingGroundModel, isEdit: Boolean)

    fun openMembersEdit()

    fun openMembers(huntingGroundModel: HuntingGroundModel)

    fun openCreateArea()

    fun openInfo(huntingGroundModel: HuntingGroundModel, huntingGroundInfoMode: HuntingGroundInfoMode)

    fun openHuntingGroundById(id: Long)

    fun openDiaryModel(model: HuntingGroundDiaryModel)

    /**
     * Takes a raw Long id, unlike openDiaryModel, which takes a HuntingGroundDiaryModel.
     */
    fun openDiaryById(value: Long)
}
