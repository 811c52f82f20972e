/*
 * Defines analytics events for the Shanghai product, and each subclass fixes its event name.
 * Counter events turn their Int into a decimal string under key number, so 12 becomes "12". The
 * connection duration event passes a preformatted string to singletonMap under key time.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp

import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.domain.models.analytics.AppEventWithParams

abstract class ShanghaiTrackingEvent(eventName: String, params: Map<String, String>?) :
    AppEventWithParams(eventName, params) {
    /**
     * The counter value is sent as given. Nothing rejects zero or negative values, so -1 would be
     * stored as "-1".
     */
    class FrequencyOfSynchronizeAppToProduct(number: Int) :
        ShanghaiTrackingEvent(
            "shanghai_sync_to_product",
            mapOf("number" to "$number")
        )

    class FrequencyOfSynchronizeProductToApp(number: Int) :
        ShanghaiTrackingEvent(
            "shanghai_sync_to_app",
            mapOf("number" to "$number")
        )

    class FrequencyOfBackupZeroingProfiles(number: Int) :
        ShanghaiTrackingEvent(
            "shanghai_backup_created",
            mapOf("number" to "$number")
        )

    class FrequencyOfApplyBackupZeroingProfiles(number: Int) :
        ShanghaiTrackingEvent(
            "shanghai_backup_applied",
            mapOf("number" to "$number")
        )

    class NumberOfImageShiftProfilesHaveBeenEditedPerProduct(number: Int) :
        ShanghaiTrackingEvent(
            "shanghai_imageshift_save",
            mapOf("number" to "$number")
        )

    class NumberOfSingleConnectionsPerUser(number: Int) :
        ShanghaiTrackingEvent(
            "shanghai_connected",
            mapOf("number" to "$number")
        )

    /**
     * Uses key time with the label duration, unlike the Sentosa duration event, which uses key
     * duration.
     */
    class DurationOfConnection(duration: String) : ShanghaiTrackingEvent(
        "shanghai_connection_duration",
        BindingHelpers.singletonMap(duration, "duration", "time", duration)
    )
}
