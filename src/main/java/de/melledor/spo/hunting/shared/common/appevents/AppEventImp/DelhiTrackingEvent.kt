/*
 * Enumerates the Delhi analytics events that carry no values as IAppEvent constants, each sent
 * under its nameValue string.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp

import de.melledor.spo.hunting.domain.models.analytics.IAppEvent

/**
 * Delhi events with values are nested classes of DelhiTrackingWithParamEvent; this enum holds only
 * fixed names.
 */
enum class DelhiTrackingEvent(override val nameValue: String) : IAppEvent {
    DelhiImageDeleted(nameValue = "delhi_image_deleted"),
    DelhiImageTransferredDeleted(nameValue = "delhi_image_transferred_deleted"),
    DelhiVideoDeleted(nameValue = "delhi_video_deleted"),
    DelhiVideoTransferredDeleted(nameValue = "delhi_video_transferred_deleted"),
    DelhiImageTransferred(nameValue = "delhi_image_transferred"),
    DelhiVideoTransferred(nameValue = "delhi_video_transferred"),
    DelhiDashboardLivestream(nameValue = "delhi_dashboard_livestream"),
    DelhiMainscreenLivestream(nameValue = "delhi_mainscreen_livestream");
}
