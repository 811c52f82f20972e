/*
 * Sends each app event to both RudderStack and App Center Analytics, logging it through Timber
 * first.
 */
package de.melledor.spo.hunting.shared.providers

import com.microsoft.appcenter.analytics.Analytics
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderProperty

import de.melledor.spo.hunting.domain.models.analytics.AppEventWithParams
import de.melledor.spo.hunting.domain.models.analytics.IAppEvent
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider

import timber.log.Timber

class AnalyticsProvider(
    private val rudderClient: RudderClient
) : IAnalyticsProvider {

    override fun trackEventWithParams(event: AppEventWithParams) {
        Timber.d("App name: ${event.nameValue} [${event.params}]")
        // Without params, both clients get only the event name; with params, each map entry is
        // copied into a RudderProperty, while App Center receives the map itself.
        if (event.params == null) {
            rudderClient.track(event.nameValue, null)
            Analytics.trackEvent(event.nameValue)
        } else {
            rudderClient.track(event.nameValue, RudderProperty().apply {
                event.params?.forEach {
                    putValue(it.key, it.value)
                }
            })
            Analytics.trackEvent(event.nameValue, event.params)
        }
    }

    /**
     * Works like the no-params branch above, for events that carry no parameter map.
     */
    override fun trackEvent(event: IAppEvent) {
        Timber.d("app name: %s", event.nameValue)
        rudderClient.track(event.nameValue, null)
        Analytics.trackEvent(event.nameValue)
    }
}
