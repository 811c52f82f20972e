/*
 * Builds the message from the operation, e.g. DISABLING gives "Failed to turn off the access
 * point!".
 */
package de.melledor.spo.hunting.connectivity.exceptions

class AccessPointChangeStatusException(accessPointStatus: AccessPointOperation) :
    Exception("Failed to ${accessPointStatus.action} the access point!")
