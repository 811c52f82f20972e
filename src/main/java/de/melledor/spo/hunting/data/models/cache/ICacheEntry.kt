/*
 * Cached record contract with an id, document type, sync id, date, and mutable deleted and offline
 * flags.
 */
package de.melledor.spo.hunting.data.models.cache

import org.joda.time.DateTime

/**
 *
 * Das Interface für Cache Model
 *
 */

interface ICacheEntry
{
	val id				: Long
	val documentType	: String
	val syncId			: String
	val date			: DateTime
	var deleted			: Boolean
	var offline			: Boolean
}
