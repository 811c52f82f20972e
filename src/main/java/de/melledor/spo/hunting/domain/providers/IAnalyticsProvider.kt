/*
 * Reports app events to analytics through two entry points, one plain and one carrying extra
 * parameters.
 */
package de.melledor.spo.hunting.domain.providers

import de.melledor.spo.hunting.domain.models.analytics.AppEventWithParams
import de.melledor.spo.hunting.domain.models.analytics.IAppEvent

interface IAnalyticsProvider {
    fun trackEvent(event: IAppEvent)
    fun trackEventWithParams(event: AppEventWithParams)
}
