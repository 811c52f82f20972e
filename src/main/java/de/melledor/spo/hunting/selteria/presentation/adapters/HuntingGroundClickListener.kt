/*
 * Adds two tap callbacks to the shared adapter callback: one receives the whole hunting ground
 * model, the other only its ground id.
 */
package de.melledor.spo.hunting.selteria.presentation.adapters

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

interface HuntingGroundClickListener : SimpleRecyclerViewAdapter.Callback<HuntingGroundViewModel> {

    fun onHuntingGroundClick(huntingGroundViewModel: HuntingGroundViewModel)

    fun onHuntingGroundIdClick(huntingGroundId: Long)
}
