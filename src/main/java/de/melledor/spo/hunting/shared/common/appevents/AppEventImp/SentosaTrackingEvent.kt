/*
 * Collects analytics events for the Sentosa product. Events without parameters are enum constants
 * whose nameValue is the IAppEvent name. Events with parameters are nested classes that extend
 * AppEventWithParams directly. The nested classes are not enum constants, so values() and
 * valueOf() never return them.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp

import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.domain.models.analytics.AppEventWithParams
import de.melledor.spo.hunting.domain.models.analytics.IAppEvent

enum class SentosaTrackingEvent(override val nameValue: String) : IAppEvent {
    SentosaLocalImageDeleted("sentosa_local_image_deleted"),
    SentosaLocalVideoDeleted("sentosa_local_video_deleted"),
    SentosaProductImageDeleted("sentosa_product_image_deleted"),
    /**
     * The transfer events use sentosa_image_ and sentosa_video_ names without the product segment
     * that the constant names contain.
     */
    SentosaProductImageTransferred("sentosa_image_transferred"),
    SentosaProductImageTransferredDeleted("sentosa_image_transferred_deleted"),
    SentosaProductVideoDeleted("sentosa_product_video_deleted"),
    SentosaProductVideoTransferred("sentosa_video_transferred"),
    SentosaProductVideoTransferredDeleted("sentosa_video_transferred_deleted"),
    SentosaNavigateLivestreamDashboard("sentosa_dashboard_navigate_livestream"),
    SentosaNavigateLivestreamOverview("sentosa_overview_navigate_livestream"),
    /**
     * These strings say created, while the constant names say Recorded and Captured.
     */
    SentosaVideoRecorded("sentosa_video_created"),
    SentosaImageCaptured("sentosa_image_created"),
    SentosaLivestreamPause("sentosa_livestream_pause"),
    SentosaLivestreamMenu("sentosa_livestream_menu"),
    SentosaLivestreamZoom("sentosa_livestream_zoom"),
    SentosaConnected("sentosa_connected");

    class SentosaLivestreamDuration(duration: String) :
        AppEventWithParams(
            "sentosa_livestream_duration",
            BindingHelpers.singletonMap(duration, "parameter", "duration", duration)
        )

    /**
     * Despite the class name, this event is named sentosa_livestream_start. Its datetime value
     * comes from the caller already formatted.
     */
    class SentosaVideoRecordingStarted(dateTime: String) :
        AppEventWithParams(
            "sentosa_livestream_start",
            BindingHelpers.singletonMap(dateTime, "parameter", "datetime", dateTime)
        )

    /**
     * Builds a two-entry map directly: a constant sentosa entry plus the caller's serial number.
     */
    class SentosaEntryCreate(serialNumber: String) :
        AppEventWithParams("connectedproducts_entry_create", mapOf("sentosa" to "sentosa", "serial_number" to serialNumber))

    class SentosaConnectionDuration protected constructor() : AppEventWithParams("sentosa_connection_duration", null)
}
