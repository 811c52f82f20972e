package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.livestream

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings
import javax.inject.Inject

class CPDelhiLivestreamDemoViewModel @Inject constructor(
    settings: IStreamingSettings
) : CPLivestreamBaseViewModel(settings) {

    /**
     * Same fixed RTSP address as the live view model.
     */
    override val streamUrl = "rtsp://192.168.1.1:8554/melledor"
    override val streamLabel: String? = null
    override val snapshotCommand: RxCommand<String, String>? = null
    override val recordCommand: RxCommand<String, String>? = null
    val zoomSettings = ObservableField<DelhiZoomSettings>()

    init {
        // the demo has no snapshot or record commands
        isInteractive.set(true)
        isStreamReady.set(true)

        // When streaming is disabled, settings are cleared before playCommand runs, so whatever
        // reacts to it already sees the cleared settings.
        if (!settings.isStreamingEnabled) {
            settings.clearSettings()
            playCommand.execute(Unit)
        }
    }
}
