/*
 * Carries an analytics event name with an optional map of string parameters.
 */
package de.melledor.spo.hunting.domain.models.analytics

open class AppEventWithParams(
    override val nameValue: String,
    val params: Map<String, String>?,
) : IAppEvent
