/*
 * Defines quick guide analytics events. Open has no parameters, while the page events pass their
 * page number string to singletonMap under a snake_case key.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp

import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.domain.models.analytics.AppEventWithParams

abstract class QuickGuideEvent(eventName: String, params: Map<String, String>?) :
    AppEventWithParams(eventName, params) {

    /**
     * This class has no secondary constructor, so null params must be passed explicitly.
     */
    object Open : QuickGuideEvent("quick_guide_open", null)

    /**
     * As a data class, equals and hashCode use only nextPageNumber, so two events for page "3"
     * compare equal.
     */
    data class NextPage(val nextPageNumber: String) : QuickGuideEvent(
        "quick_guide_next_page",
        BindingHelpers.singletonMap(
            nextPageNumber,
            "nextPageNumber",
            "next_page_number",
            nextPageNumber
        )
    )

    data class Finish(val currentPageNumber: String) : QuickGuideEvent(
        "quick_guide_finish",
        BindingHelpers.singletonMap(
            currentPageNumber,
            "currentPageNumber",
            "current_page_number",
            currentPageNumber
        )
    )

    data class Abort(val currentPageNumber: String) : QuickGuideEvent(
        "quick_guide_abort",
        BindingHelpers.singletonMap(
            currentPageNumber,
            "currentPageNumber",
            "current_page_number",
            currentPageNumber
        )
    )
}
