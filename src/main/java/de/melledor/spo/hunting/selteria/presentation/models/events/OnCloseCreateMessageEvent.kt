/*
 * Singleton event that carries no data, so only its type identifies it.
 */
package de.melledor.spo.hunting.selteria.presentation.models.events

object OnCloseCreateMessageEvent
