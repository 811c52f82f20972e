/*
 * Sends zoom and menu commands to a product over a TCP request interface. It also turns the
 * product's settings response into DelhiZoomSettings; the other two methods return the interface's
 * Singles unchanged.
 */
package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel
import io.reactivex.Single
import javax.inject.Inject

class DefaultCPDti4Repository @Inject constructor(private val tcpRequestInterface: ITCPRequestInterface) : IDefaultCPDti4Repository {

    override fun setZoomLevel(zoomLevel: Int): Single<Int> {
        // The level is forwarded as given, and the Single emits whatever the interface returns.
        return tcpRequestInterface.updateZoomLevel(zoomLevel)
    }

    /**
     * The mode is always NORMAL and the behaviour keeps its default. The fourth value is 0.5 × zoom + 1,
     * so zoom 4 gives 3.0.
     */
    override fun getZoom():  Single<DelhiZoomSettings> {
        return tcpRequestInterface.requestSingapurProductSettings().map { data ->
            return@map DelhiZoomSettings(zoomMode = DelhiZoomMode.NORMAL,
                zoomPosition = data.simple.zoom,
                zoomValue = 0.5f * data.simple.zoom + 1)
        }
    }

    override fun menuButtonClick(): Single<TCPResponseModel.BasicResponse> {
        // Each call issues one menu-click request and returns the basic response.
        return tcpRequestInterface.requestMenuButtonClick()
    }

}
