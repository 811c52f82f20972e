/*
 * Marker interface with no members, implemented by CPDisconnectFragmentProvider.
 */
package de.melledor.spo.hunting.connectivity.providers

interface ICPDisconnectFragmentProvider
