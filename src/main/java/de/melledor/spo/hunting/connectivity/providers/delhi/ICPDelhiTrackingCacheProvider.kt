/*
 * Contract for reading and writing a stored connection time and two integer sync values.
 * CPDelhiTrackingCacheProvider implements it with SharedPreferences.
 */
package de.melledor.spo.hunting.connectivity.providers.delhi

import org.joda.time.DateTime

interface ICPDelhiTrackingCacheProvider {

    fun setConnectionDateTime(value: DateTime)

    fun getConnectionDateTime(): DateTime

    fun getSyncToProduct(): Int

    fun setSyncToProduct(value: Int)

    fun getSyncToApp(): Int

    fun setSyncToApp(value: Int)
}
