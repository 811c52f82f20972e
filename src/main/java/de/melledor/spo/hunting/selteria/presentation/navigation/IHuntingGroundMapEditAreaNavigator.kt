/*
 * Declares the map area editing actions: go back, save, cancel or clear.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

interface IHuntingGroundMapEditAreaNavigator {

    fun goBack()

    fun saveArea()

    fun cancelArea()

    fun clearArea()
}
