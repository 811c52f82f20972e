/*
 * Declares navigation for the hunting ground entries screen, including opening details or edit for
 * a model and setting a refreshing state.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

interface IHuntingGroundEntriesNavigator {

    fun openMap()

    fun close()

    fun goBack()

    fun openDetails(huntingGroundModel: HuntingGroundModel)

    fun openEdit(huntingGroundModel: HuntingGroundModel)

    fun setRefreshing(value: Boolean)

}
