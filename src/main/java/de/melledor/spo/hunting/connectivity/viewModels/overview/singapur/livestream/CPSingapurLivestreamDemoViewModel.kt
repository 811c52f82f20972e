/*
 * Demo livestream view model with a fixed stream URL and no label, snapshot or record command. It
 * marks the stream visible and ready at construction.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings

import javax.inject.Inject

class CPSingapurLivestreamDemoViewModel @Inject constructor(
    settings: IStreamingSettings
) : CPLivestreamBaseViewModel(settings) {

    override val streamUrl = "rtsp://192.168.11.220/1/h264major"

    override val streamLabel: String?
        get() = null

    override val snapshotCommand: RxCommand<String, String>?
        get() = null

    override val recordCommand: RxCommand<String, String>?
        get() = null

    /**
     * These flags are set without any readiness check, and they do not touch isLiveActive, so the
     * ticker stays stopped.
     */
    init {
        isStreamVisible.set(true)
        isStreamReady.set(true)
    }

}
