/*
 * Update step that passes 0, Android's null resource id, as its subtitle.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai

object FirmwareUpdateClose : CPShanghaiUpdateState(0)
