/*
 * Declares navigation for editing a hunting ground's info: back, members, poi edit, share, and
 * details with an isEditMode flag.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

interface IHuntingGroundInfoEditNavigator {

    fun goBack()

    fun openMembers()

    fun openPoiEdit()

    fun openDetails(huntingGroundModel: HuntingGroundModel, isEditMode: Boolean)

    fun openShare(huntingGroundModel: HuntingGroundModel)
}
