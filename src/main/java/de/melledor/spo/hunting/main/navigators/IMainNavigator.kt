/*
 * Declares an empty interface, implemented by MainNavigator, with no members.
 */
package de.melledor.spo.hunting.main.navigators

interface IMainNavigator
