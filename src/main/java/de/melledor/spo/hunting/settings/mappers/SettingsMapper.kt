/*
 * Empty singleton in the settings mappers package, with no members.
 */
package de.melledor.spo.hunting.settings.mappers

object SettingsMapper
