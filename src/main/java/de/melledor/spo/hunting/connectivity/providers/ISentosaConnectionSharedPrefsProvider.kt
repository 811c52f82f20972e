/*
 * Contract with a single method that records a connection time.
 */
package de.melledor.spo.hunting.connectivity.providers

import org.joda.time.DateTime

interface ISentosaConnectionSharedPrefsProvider {
    fun setConnectionTime(value: DateTime)
}
