/*
 * Gives the pois tab the root tab view model's pois list, ground and permission helper. It holds
 * no state of its own, so every field refers to the root's instance.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper
import de.melledor.spo.hunting.shared.tools.DiffObservableList
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class HuntingGroundDetailsPoiViewModel(root: HuntingGroundEntryTabsViewModel) : BaseViewModel() {

    // Fields
    val poiItems: DiffObservableList<HuntingGroundPoiViewModel> = root.pois
    val ground: ObservableField<HuntingGroundModel?> = root.ground
    val permissionHelper: HuntingGroundPermissionHelper = root.permissions
}
