/*
 * Lets the map details view navigate through the entry tabs navigator instead of the root
 * navigator. Each call goes one level up with the same arguments. For example, openEntryAt(model,
 * 3) reaches tabsNavigator.openEntryAt(model, 3), which passes model and 3 on to the root
 * navigator. This class keeps no fragment and no state of its own, so whatever the tabs navigator
 * does, including its fragment checks, decides the outcome.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.presentation.ui.PoiMode

class HuntingGroundMapDetailsNavigator(rootNavigator: HuntingGroundEntryTabsNavigator) : IHuntingGroundMapDetailsNavigator {
    /**
     * The constructor requires the concrete tabs navigator, but it is stored as the interface, so
     * only interface members are reachable from here.
     */
    private val tabsNavigator: IHuntingGroundEntryTabsNavigator = rootNavigator

    override fun openEntryAt(huntingGroundModel: HuntingGroundModel, index: Int) {
        tabsNavigator.openEntryAt(huntingGroundModel, index)
    }

    override fun goBack() {
        // Back navigation is expressed as openMap on the tabs navigator, not as a separate back
        // call.
        tabsNavigator.openMap()
    }

    override fun showPoi(groundModel: HuntingGroundModel, poiModel: HuntingGroundPoiModel, mode: PoiMode) {
        tabsNavigator.showPoi(groundModel, poiModel, mode)
    }

    override fun openEdit(groundModel: HuntingGroundModel) {
        tabsNavigator.openEdit(groundModel)
    }

    override fun openMembers() {
        tabsNavigator.openMembers()
    }

    override fun openLocation(huntingGroundModel: HuntingGroundModel, position: LatLng) {
        tabsNavigator.openLocation(huntingGroundModel, position)
    }

    override fun openShare(huntingGroundModel: HuntingGroundModel) {
        tabsNavigator.openShare(huntingGroundModel)
    }

    override fun openDiaryEntry(diary: IDiaryEntryModel) {
        tabsNavigator.openDiaryEntry(diary)
    }

    override fun openHuntingGroundById(id: Long) {
        tabsNavigator.openHuntingGroundById(id)
    }
}
