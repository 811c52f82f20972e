/*
 * Empty marker class carrying no data; its type alone identifies the event.
 */
package de.melledor.spo.hunting.selteria.domain.events

class RefreshNewHuntingGroundIndicatorEvent
