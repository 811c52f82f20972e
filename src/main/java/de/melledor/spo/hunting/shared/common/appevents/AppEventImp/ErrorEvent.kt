/*
 * Turns a web view loading failure into an analytics event named web_view_loading_error, with each
 * subclass supplying its own parameter map.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp

import de.melledor.spo.hunting.domain.models.analytics.AppEventWithParams
import de.melledor.spo.hunting.login.activities.WebViewLoadingError
import org.joda.time.DateTime

abstract class ErrorEvent(params: Map<String, String>?) :
    AppEventWithParams("web_view_loading_error", params) {
    /**
     * Copies the four error fields into string parameters. The timestamp goes through Joda
     * DateTime, whose toString gives ISO 8601 text.
     */
    class WebViewLoading(errorLog: WebViewLoadingError) :
        ErrorEvent(
            mapOf(
                "error_code" to "${errorLog.errorCode}",
                "error_description" to errorLog.description,
                "error_failing_url" to errorLog.failingUrl,
                "error_timestamp" to DateTime(errorLog.timeStamp).toString()
            )
        )
}
