/*
 * Declares a single dismiss action for a password input screen's navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa

interface ICPSentosaPasswordInputNavigator {
    fun dismiss()
}
