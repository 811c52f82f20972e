/*
 * Direct Throwable subclass without a message, so handlers catching Exception skip it.
 */
package de.melledor.spo.hunting.connectivity.exceptions

class SettingsNoChangesException : Throwable()
