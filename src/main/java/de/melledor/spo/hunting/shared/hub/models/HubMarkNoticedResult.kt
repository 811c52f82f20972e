/*
 * The result of marking as noticed, holding a single Boolean in data.
 */
package de.melledor.spo.hunting.shared.hub.models

data class HubMarkNoticedResult(val data: Boolean)
