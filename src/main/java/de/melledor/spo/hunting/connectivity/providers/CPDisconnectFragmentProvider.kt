/*
 * Empty implementation of ICPDisconnectFragmentProvider, carrying only an empty companion object.
 */
package de.melledor.spo.hunting.connectivity.providers

class CPDisconnectFragmentProvider : ICPDisconnectFragmentProvider {
    companion object
}
