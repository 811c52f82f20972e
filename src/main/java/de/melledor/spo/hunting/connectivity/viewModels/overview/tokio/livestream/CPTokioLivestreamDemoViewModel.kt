/*
 * Gives the shared livestream base class a fixed RTSP stream and leaves the label, snapshot
 * command and record command null.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.livestream

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings

import javax.inject.Inject

class CPTokioLivestreamDemoViewModel @Inject constructor(settings: IStreamingSettings) :
    CPLivestreamBaseViewModel(settings) {

    override val streamUrl: String = "rtsp://192.168.11.220:554/1/h264major"

    override val streamLabel: String? = null
    override val snapshotCommand: RxCommand<String, String>? = null
    override val recordCommand: RxCommand<String, String>? = null

    /**
     * Both flags are set during construction because nothing in this class watches a device
     * connection that could set them later.
     */
    init {
        isStreamVisible.set(true)
        isStreamReady.set(true)
    }
}
