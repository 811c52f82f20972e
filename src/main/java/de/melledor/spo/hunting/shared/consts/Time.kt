/*
 * Declares a memberless top-level Time object, distinct from the nested Constants.Time.
 */
package de.melledor.spo.hunting.shared.consts

object Time
