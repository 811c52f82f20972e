/*
 * Lists the analytics events for connected devices. Events without values are enum constants that
 * expose their sent name through nameValue, while events that carry a value are nested classes
 * built on AppEventWithParams. The constants form per-device groups under the Singapur, Havanna,
 * Dti4 and Tokio prefixes, whose nameValue strings use different prefixes, so the Kotlin name and
 * the sent name differ. The nested classes are not enum entries but ordinary nested types, created
 * per occurrence with a datetime, duration or serial number passed as a string. Several of them
 * share the event name connectedproducts_entry_create and are told apart only by their map keys.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp

import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.domain.models.analytics.AppEventWithParams
import de.melledor.spo.hunting.domain.models.analytics.IAppEvent

/**
 * nameValue overrides the IAppEvent property, so each constant is sent under this string, not
 * under its enum name.
 */
enum class ConnectedProductsEvent(override val nameValue: String) : IAppEvent {
    /**
     * Generic entries with no device prefix; the device is not part of these event names.
     */
    EntryDeleted(nameValue = "connectedproducts_entry_deleted"),
    Connect(nameValue = "connectedproducts_connect"),
    Photo(nameValue = "connectedproducts_connect_photo"),
    Video(nameValue = "connectedproducts_connect_video"),

    /**
     * Singapur group: local and on-product media deletion, transfers, livestream navigation,
     * capture and connection, without livestream controls or sync.
     */
    SingapurLocalImageDeleted(nameValue = "singapur_local_image_deleted"),
    SingapurLocalVideoDeleted(nameValue = "singapur_local_video_deleted"),
    SingapurProductImageDeleted(nameValue = "singapur_product_image_deleted"),
    SingapurProductImageTransferred(nameValue = "singapur_image_transferred"),
    SingapurProductImageTransferredDeleted(nameValue = "singapur_image_transferred_deleted"),
    SingapurProductVideoDeleted(nameValue = "singapur_product_video_deleted"),
    SingapurProductVideoTransferred(nameValue = "singapur_video_transferred"),
    SingapurProductVideoTransferredDeleted(nameValue = "singapur_video_transferred_deleted"),
    SingapurNavigateLivestreamDashboard(nameValue = "singapur_dashboard_navigate_livestream"),
    SingapurNavigateLivestreamOverview(nameValue = "singapur_overview_navigate_livestream"),
    SingapurVideoRecorded(nameValue = "singapur_video_created"),
    SingapurImageCaptured(nameValue = "singapur_image_created"),
    SingapurConnected(nameValue = "singapur_connected"),

    /**
     * Havanna constants send the dti3_gen2 prefix; beyond the Singapur set, this group adds
     * livestream pause, menu and zoom and sync in both directions.
     */
    HavannaLocalImageDeleted(nameValue = "dti3_gen2_local_image_deleted"),
    HavannaLocalVideoDeleted(nameValue = "dti3_gen2_local_video_deleted"),
    HavannaProductImageDeleted(nameValue = "dti3_gen2_product_image_deleted"),
    HavannaProductImageTransferred(nameValue = "dti3_gen2_image_transferred"),
    HavannaProductImageTransferredDeleted(nameValue = "dti3_gen2_image_transferred_deleted"),
    HavannaProductVideoDeleted(nameValue = "dti3_gen2_product_video_deleted"),
    HavannaProductVideoTransferred(nameValue = "dti3_gen2_video_transferred"),
    HavannaProductVideoTransferredDeleted(nameValue = "dti3_gen2_video_transferred_deleted"),
    HavannaNavigateLivestreamDashboard(nameValue = "dti3_gen2_dashboard_navigate_livestream"),
    HavannaNavigateLivestreamOverview(nameValue = "dti3_gen2_overview_navigate_livestream"),
    HavannaVideoRecorded(nameValue = "dti3_gen2_video_created"),
    HavannaImageCaptured(nameValue = "dti3_gen2_image_created"),
    HavannaLivestreamPause(nameValue = "dti3_gen2_livestream_pause"),
    HavannaLivestreamMenu(nameValue = "dti3_gen2_livestream_menu"),
    HavannaLivestreamZoom(nameValue = "dti3_gen2_livestream_zoom"),
    HavannaSyncToProduct(nameValue = "dti3_gen2_sync_to_product"),
    HavannaSyncToApp(nameValue = "dti3_gen2_sync_to_app"),
    HavannaConnected(nameValue = "dti3_gen2_connected"),

    /**
     * The Dti4 group matches the Havanna set entry for entry, only with the dti4 prefix in the
     * sent names.
     */
    Dti4LocalImageDeleted(nameValue = "dti4_local_image_deleted"),
    Dti4LocalVideoDeleted(nameValue = "dti4_local_video_deleted"),
    Dti4ProductImageDeleted(nameValue = "dti4_product_image_deleted"),
    Dti4ProductImageTransferred(nameValue = "dti4_image_transferred"),
    Dti4ProductImageTransferredDeleted(nameValue = "dti4_image_transferred_deleted"),
    Dti4ProductVideoDeleted(nameValue = "dti4_product_video_deleted"),
    Dti4ProductVideoTransferred(nameValue = "dti4_video_transferred"),
    Dti4ProductVideoTransferredDeleted(nameValue = "dti4_video_transferred_deleted"),
    Dti4NavigateLivestreamDashboard(nameValue = "dti4_dashboard_navigate_livestream"),
    Dti4NavigateLivestreamOverview(nameValue = "dti4_overview_navigate_livestream"),
    Dti4VideoRecorded(nameValue = "dti4_video_created"),
    Dti4ImageCaptured(nameValue = "dti4_image_created"),
    Dti4LivestreamPause(nameValue = "dti4_livestream_pause"),
    Dti4LivestreamMenu(nameValue = "dti4_livestream_menu"),
    Dti4LivestreamZoom(nameValue = "dti4_livestream_zoom"),
    Dti4SyncToProduct(nameValue = "dti4_sync_to_product"),
    Dti4SyncToApp(nameValue = "dti4_sync_to_app"),
    Dti4Connected(nameValue = "dti4_connected"),

    /**
     * Tokio constants send the DTC_4 prefix. Product-side names leave out the word product
     * (DTC_4_image_deleted), navigation targets the main screen or the dashboard, and backup,
     * Wi-Fi credential and image-shift actions are added. The only sync entry is toward the
     * product.
     */
    TokioLocalImageDeleted(nameValue = "DTC_4_local_image_deleted"),
    TokioLocalVideoDeleted(nameValue = "DTC_4_local_video_deleted"),
    TokioProductImageDeleted(nameValue = "DTC_4_image_deleted"),
    TokioProductImageTransferred(nameValue = "DTC_4_image_transferred"),
    TokioProductImageTransferredDeleted(nameValue = "DTC_4_image_transferred_deleted"),
    TokioProductVideoDeleted(nameValue = "DTC_4_video_deleted"),
    TokioProductVideoTransferred(nameValue = "DTC_4_video_transferred"),
    TokioProductVideoTransferredDeleted(nameValue = "DTC_4_video_transferred_deleted"),
    TokioNavigateLivestreamDashboard(nameValue = "DTC_4_dashboard_livestream"),
    TokioNavigateLivestreamOverview(nameValue = "DTC_4_mainscreen_livestream"),
    TokioNavigateRemote(nameValue = "DTC_4_mainscreen_remotecontrol"),
    TokioNavigateDataScreen(nameValue = "DTC_4_mainscreen_datascreen"),
    TokioNavigateSettings(nameValue = "DTC_4_mainscreen_settings"),
    TokioNavigateZeroing(nameValue = "DTC_4_mainscreen_zeroing"),
    TokioNavigateGallery(nameValue = "DTC_4_mainscreen_gallery"),
    TokioVideoRecorded(nameValue = "DTC_4_video_created"),
    TokioImageCaptured(nameValue = "DTC_4_image_created"),
    TokioSyncToProduct(nameValue = "DTC_4_sync_settings_toproduct"),
    TokioChangedWifiCredentials(nameValue = "DTC_4_wificred_change"),
    TokioSaveImageShift(nameValue = "DTC_4_imageshift_save"),
    TokioBackupCreated(nameValue = "DTC_4_backup_created"),
    TokioBackupApplied(nameValue = "DTC_4_backup_applied"),
    TokioConnected(nameValue = "DTC_4_connected")
    /**
     * This semicolon closes the entry list; it is required because nested class declarations
     * follow the constants.
     */
    ;

    /**
     * These classes take strings that are already formatted; no date or duration formatting
     * happens here, so the caller decides the format that is sent.
     */
    class SingapurVideoRecordingStarted(datetime: String) : AppEventWithParams(
        "singapur_livestream_start",
        BindingHelpers.singletonMap(datetime, "parameter", "datetime", datetime)
    )
    /**
     * Duration is sent as given, with no unit added here; the caller's string is the whole value.
     */
    class SingapurLivestreamDuration(duration: String) : AppEventWithParams(
        "singapur_livestream_duration",
        BindingHelpers.singletonMap(duration, "parameter", "duration", duration)
    )
    /**
     * As in every singletonMap call in this file, the same string is passed as the first and the
     * last argument.
     */
    class SingapurConnectionDuration(duration: String) : AppEventWithParams(
        "singapur_connection_duration",
        BindingHelpers.singletonMap(duration, "parameter", "duration", duration)
    )


    /**
     * Havanna variants repeat the Singapur trio with the dti3_gen2 prefix and the same argument
     * layout.
     */
    class HavannaVideoRecordingStarted(datetime: String) : AppEventWithParams(
        "dti3_gen2_livestream_start",
        BindingHelpers.singletonMap(datetime, "parameter", "datetime", datetime)
    )
    class HavannaLivestreamDuration(duration: String) : AppEventWithParams(
        "dti3_gen2_livestream_duration",
        BindingHelpers.singletonMap(duration, "parameter", "duration", duration)
    )
    class HavannaConnectionDuration(duration: String) : AppEventWithParams(
        "dti3_gen2_connection_duration",
        BindingHelpers.singletonMap(duration, "parameter", "duration", duration)
    )


    /**
     * Dti4 variants repeat the same trio with the dti4 prefix.
     */
    class Dti4VideoRecordingStarted(datetime: String) : AppEventWithParams(
        "dti4_livestream_start",
        BindingHelpers.singletonMap(datetime, "parameter", "datetime", datetime)
    )
    class Dti4LivestreamDuration(duration: String) : AppEventWithParams(
        "dti4_livestream_duration",
        BindingHelpers.singletonMap(duration, "parameter", "duration", duration)
    )
    class Dti4ConnectionDuration(duration: String) : AppEventWithParams(
        "dti4_connection_duration",
        BindingHelpers.singletonMap(duration, "parameter", "duration", duration)
    )


    /**
     * Tokio variants repeat the trio with the DTC_4 prefix, matching the names of the Tokio
     * constants above.
     */
    class TokioVideoRecordingStarted(datetime: String) : AppEventWithParams(
        "DTC_4_livestream_start",
        BindingHelpers.singletonMap(datetime, "parameter", "datetime", datetime)
    )
    class TokioLivestreamDuration(duration: String) : AppEventWithParams(
        "DTC_4_livestream_duration",
        BindingHelpers.singletonMap(duration, "parameter", "duration", duration)
    )
    class TokioConnectionDuration(duration: String) : AppEventWithParams(
        "DTC_4_connection_duration",
        BindingHelpers.singletonMap(duration, "parameter", "duration", duration)
    )


    // Victory RF
    class VictoryRfEntryCreate : AppEventWithParams(
        "connectedproducts_entry_create",
        mapOf("victoryrf" to "victoryrf")
    )

    // singapur
    class SingapurEntryCreate(serialNumber: String) : AppEventWithParams(
        "connectedproducts_entry_create",
        mapOf("singapur" to "singapur",
            "serial_number" to serialNumber)
    )

    // DTI4
    class Dti4EntryCreate(serialNumber: String) : AppEventWithParams(
        "connectedproducts_entry_create",
        mapOf("dti4" to "dti4",
            "serial_number" to serialNumber)
    )

    // DTC Tokio
    class TokioEntryCreate(serialNumber: String) : AppEventWithParams(
        "connectedproducts_entry_create",
        mapOf("dtc4" to "dtc4",
            "serial_number" to serialNumber)
    )
}
