/*
 * Demo live stream view model that sets both stream flags from the base class to true during
 * construction, with no device connection step. It offers no snapshot command, no record command
 * and no stream label.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.livestream

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings
import javax.inject.Inject

class CPDti4LivestreamDemoViewModel @Inject constructor(
    settings: IStreamingSettings
) : CPLivestreamBaseViewModel(settings) {

    override val streamUrl: String = "rtsp://192.168.11.220/1/h264major"

    init {
        // Both flags start true here, because no device state is ever observed to change them.
        isStreamVisible.set(true)

        isStreamReady.set(true)
    }

    override val snapshotCommand: RxCommand<String, String>?
        get() = null

    override val recordCommand: RxCommand<String, String>?
        get() = null

    override val streamLabel: String?
        get() = null
}
