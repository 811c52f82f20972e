/*
 * Closed set of voting prompt analytics events; each is a singleton with a fixed name and null
 * params, so a when over them can be exhaustive.
 */
package de.melledor.spo.hunting.domain.models.analytics.events

import de.melledor.spo.hunting.domain.models.analytics.AppEventWithParams

sealed class VotingEvent(name: String) : AppEventWithParams(nameValue = name, params = null) {
    object Presented : VotingEvent(name = "voting_presented")
    object Voted : VotingEvent(name = "voting_voted")
    object Skip : VotingEvent(name = "voting_skip")
    object RemindLater : VotingEvent(name = "voting_remind_me_later")
}
