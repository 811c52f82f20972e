/*
 * Module-internal version string, used as the default clientVersion by HubAreaUpdate and
 * HubEventsSubscribe.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

internal val HUB_CLIENT_VERSION: String = "2.0"
