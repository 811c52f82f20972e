/*
 * Declares the ballistic tabs' navigator type, which has no actions yet.
 */
package de.melledor.spo.hunting.ballistic.navigation

interface IBallisticTabsNavigator {
}
