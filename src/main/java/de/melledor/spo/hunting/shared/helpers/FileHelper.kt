/*
 * Declares an empty singleton object; it has no members.
 */
package de.melledor.spo.hunting.shared.helpers

object FileHelper
