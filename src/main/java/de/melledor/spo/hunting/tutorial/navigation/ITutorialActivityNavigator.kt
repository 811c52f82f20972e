/*
 * Declares the one navigation call that brings up the tutorial screen.
 */
package de.melledor.spo.hunting.tutorial.navigation

interface ITutorialActivityNavigator {

    fun showTutorial()
}
