/*
 * Snapshot of the main hunting ground screen, holding the loaded grounds and the progress state,
 * either of which may be null.
 */
package de.melledor.spo.hunting.selteria.presentation.models

import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

class HuntingGroundMainState(
    val data: List<HuntingGroundModel>?,
    val progress: ProgressState?
)
