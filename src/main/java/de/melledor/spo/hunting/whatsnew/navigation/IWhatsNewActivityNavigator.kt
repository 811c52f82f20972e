/*
 * Abstracts the single navigation step of opening the what's-new screen.
 */
package de.melledor.spo.hunting.whatsnew.navigation

public interface IWhatsNewActivityNavigator {

    fun openWhatsNew()
}
