/*
 * Groups three nested objects, none holding members yet, under one Constants namespace.
 */
package de.melledor.spo.hunting.shared.consts

object Constants {
    object Time

    object MediaType

    object ZeroingProfile
}
