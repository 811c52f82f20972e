/*
 * Declares the single news analytics event, whose IAppEvent nameValue is news_url_open.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp

import de.melledor.spo.hunting.domain.models.analytics.IAppEvent

enum class NewsEvent(override val nameValue: String) : IAppEvent {

    UrlOpen("news_url_open")
}
