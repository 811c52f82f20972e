/*
 * Singleton update step whose only data is its connecting subtitle resource.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai

import de.melledor.spo.hunting.R

object FirmwareUpdateConnecting : CPShanghaiUpdateState(R.string.firmware_update_connecting_to_shanghai)
