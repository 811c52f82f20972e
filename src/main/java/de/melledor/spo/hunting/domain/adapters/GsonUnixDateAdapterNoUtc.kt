package de.melledor.spo.hunting.domain.adapters

import org.joda.time.DateTimeZone

/**
 * Like GsonUnixDateAdapter, but read values are in the default time zone.
 */
class GsonUnixDateAdapterNoUtc : GsonUnixDateAdapter() {
    override val zone: DateTimeZone? = null
}
