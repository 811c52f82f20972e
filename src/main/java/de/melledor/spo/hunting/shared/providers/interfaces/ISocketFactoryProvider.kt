/*
 * Supplies an ActiveWifiSocketFactory, which may be null, to its callers.
 */
package de.melledor.spo.hunting.shared.providers.interfaces

import de.melledor.spo.hunting.shared.providers.ActiveWifiSocketFactory

interface ISocketFactoryProvider {
    val socketFactory: ActiveWifiSocketFactory?
}
