/*
 * Contract for an offline cache that exposes its data, database and clear.
 */
package de.melledor.spo.hunting.shared.data.cache

import com.couchbase.lite.Database

 interface BaseOfflineCache<T> {

    fun data(): T

    val database: Database

    fun clear()
}
