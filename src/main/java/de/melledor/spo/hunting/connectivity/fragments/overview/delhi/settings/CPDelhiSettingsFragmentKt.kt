/*
 * Declares an empty singleton object with no members in this package.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings

object CPDelhiSettingsFragmentKt {
}
