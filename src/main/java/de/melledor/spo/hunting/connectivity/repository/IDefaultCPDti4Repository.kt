/*
 * Declares reading and setting the zoom plus a menu button press, each as an RxJava Single that
 * yields one reply or an error.
 */
package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel
import io.reactivex.Single

/**
 * DTI4 device access over the TCP request interface.
 */
interface IDefaultCPDti4Repository {
    fun setZoomLevel(zoomLevel: Int): Single<Int>

    fun getZoom(): Single<DelhiZoomSettings>

    fun menuButtonClick(): Single<TCPResponseModel.BasicResponse>
}
