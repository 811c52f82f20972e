/*
 * Reduced update dialog state set: only a loader and a close state, both using the placeholder
 * caption.
 */
package de.melledor.spo.hunting.connectivity.models.enums

import de.melledor.spo.hunting.R

enum class CPSingapurUpdateStateNewFlow(val step:Int){
    Loader(R.string.eam_sc_update_placeholder),
    CloseDialog(R.string.eam_sc_update_placeholder)
}
