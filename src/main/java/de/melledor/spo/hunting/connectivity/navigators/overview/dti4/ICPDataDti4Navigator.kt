/*
 * Interface with one member, navigateDataSettings, which takes no arguments and returns nothing.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4

interface ICPDataDti4Navigator {
    fun navigateDataSettings()
}
