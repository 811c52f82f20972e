package de.melledor.spo.hunting.shared.viewmodels.interfaces

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.shared.models.map.MapMode

/**
 * Manager responsible for switching between map modes
 */
interface IMapModeManager {
    /**
     * Holds the current map mode
     */
    val mode: ObservableField<MapMode>
    /**
     * Command that switches the mode
     */
    val modeCommand: RxCommand<MapMode, MapMode>

}
