/*
 * Callback that receives the HuntingGroundModel of a transferred hunting ground.
 */
package de.melledor.spo.hunting.selteria.presentation.interfaces

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

interface IHuntingGroundTransferedCallback {
    fun onGroundTransferred(ground: HuntingGroundModel)
}
