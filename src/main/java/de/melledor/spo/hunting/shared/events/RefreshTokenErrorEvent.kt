/*
 * Event with no data, signalling an error while refreshing a token.
 */
package de.melledor.spo.hunting.shared.events

class RefreshTokenErrorEvent
