/*
 * Groups Delhi analytics events that carry a value, each built from an event name and a string map
 * passed to AppEventWithParams. The sync frequency events convert their count with toString, so a
 * count of 3 is sent as "3" under the number key. The duration events take strings that are
 * already formatted.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp

import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.domain.models.analytics.AppEventWithParams

sealed class DelhiTrackingWithParamEvent : AppEventWithParams {
    /**
     * The only constructor requires a map argument, which may still be null.
     */
    constructor(eventName: String, map: Map<String, String>?) : super(eventName, map)

    class DurationOfConnection(duration: String) : ShanghaiTrackingEvent(
        "delhi_connection_duration",
        BindingHelpers.singletonMap(duration, "duration", "time", duration)
    )
    class LivestreamDuration(duration: String) : AppEventWithParams(
        "delhi_livestream_duration",
        BindingHelpers.singletonMap(duration, "parameter", "duration", duration)
    )

    class FrequencyOfSynchronizeProductToApp(number: Int) : DelhiTrackingWithParamEvent(
        eventName = "delhi_sync_toapp",
        map = mapOf("number" to number.toString())
        )

    class FrequencyOfSynchronizeAppToProduct(number: Int) : DelhiTrackingWithParamEvent(
        eventName = "delhi_sync_toproduct",
        map = mapOf("number" to number.toString())
    )
}
