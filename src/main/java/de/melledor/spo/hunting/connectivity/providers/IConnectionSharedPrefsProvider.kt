/*
 * Contract for storing the last connection's time, product type and SSID, plus clear() to remove
 * them. getConnectionTime returns a non-null DateTime.
 */
package de.melledor.spo.hunting.connectivity.providers

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductConectionType
import org.joda.time.DateTime

interface IConnectionSharedPrefsProvider {
    fun setConnectionTime(value: DateTime)
    fun getConnectionTime(): DateTime
    fun setProductType(type: ConnectedProductConectionType?)
    fun clear()
    fun getSsid(): String
    fun setSsid(value: String)
    fun getProductType(): ConnectedProductConectionType?
}
