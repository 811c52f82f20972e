/*
 * Navigation actions for the result-display screen: configure the display or a single cell, return
 * to the overview, or go back.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory.resultdisplay

import de.melledor.spo.hunting.connectivity.viewModels.cell.CPResultDisplayUserCellViewModel

interface ICPVictoryResultDisplayNavigator {
    fun openResultConfig()

    fun goToOverview()

    fun openCellResultConfig(model: CPResultDisplayUserCellViewModel)

    fun goBack()
}
