/*
 * Declares an internal singleton object that has no members at all.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

internal object TabsFactory
