/*
 * Marker interface with no members, so implementers gain no methods.
 */
package de.melledor.spo.hunting.selteria.presentation.interfaces

interface IHuntingGroundModelProvider
