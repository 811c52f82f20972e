/*
 * Function object that accepts a HubMarkNoticedResult and discards it without doing anything.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.shared.hub.models.HubMarkNoticedResult

internal object HubMarkNoticedIgnorer : (HubMarkNoticedResult) -> Unit {
    override fun invoke(markNoticedResult: HubMarkNoticedResult) { }
}
