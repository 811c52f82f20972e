/*
 * Gson model carrying only the friend id for a hunting-ground transfer.
 */
package de.melledor.spo.hunting.selteria.api.models

data class HuntingGroundTransferApiModel(
    val friendId: String?
)
