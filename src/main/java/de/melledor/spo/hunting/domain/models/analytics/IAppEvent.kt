/*
 * Contract for analytics events: each exposes only a string name value.
 */
package de.melledor.spo.hunting.domain.models.analytics

interface IAppEvent {
    val nameValue: String
}
