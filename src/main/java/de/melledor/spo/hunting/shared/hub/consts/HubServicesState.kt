/*
 * A two-valued state, Registered or Unregistered, with no serialized names attached.
 */
package de.melledor.spo.hunting.shared.hub.consts

enum class HubServicesState {
    Registered,
    Unregistered
}
