package de.melledor.spo.hunting.connectivity.models.shanghai

import de.melledor.spo.hunting.R

/**
 * The second update step. Like the first, it is a singleton whose only data is its subtitle resource.
 */
object FirmwareUpdateSending : CPShanghaiUpdateState(R.string.firmware_update_do_not_close_your_shanghai_scope)
