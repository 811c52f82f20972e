/*
 * Declares an empty class with no members, state or behaviour.
 */
package de.melledor.spo.hunting.shared.providers

class AnalyticsProviderKt {
}
