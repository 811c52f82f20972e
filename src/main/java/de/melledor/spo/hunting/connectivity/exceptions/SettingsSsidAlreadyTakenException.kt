/*
 * Exception with no message, so only its type signals the condition.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SettingsSsidAlreadyTakenException : Exception()
