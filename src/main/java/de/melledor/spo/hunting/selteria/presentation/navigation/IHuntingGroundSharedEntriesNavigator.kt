/*
 * Declares the shared entries contract that HuntingGroundSharedEntriesNavigator implements: a
 * question dialog, going back, and opening a ground.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

interface IHuntingGroundSharedEntriesNavigator {

    fun showQuestionDialog()

    fun navigateBack()

    fun openHuntingGround(huntingGroundModel: HuntingGroundModel)
}
