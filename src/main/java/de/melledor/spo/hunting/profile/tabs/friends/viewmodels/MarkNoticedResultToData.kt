/*
 * Function object that maps a mark-noticed hub result to its data payload, which may be null.
 */
package de.melledor.spo.hunting.profile.tabs.friends.viewmodels

import de.melledor.spo.hunting.shared.hub.models.HubMarkNoticedResult

object MarkNoticedResultToData : (HubMarkNoticedResult) -> Any? {
    override fun invoke(result: HubMarkNoticedResult): Any? = result.data
}
