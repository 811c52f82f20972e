/*
 * A singleton object that has an empty body as declared here.
 */
package de.melledor.spo.hunting.domain.constants

object PreferenceConstants
