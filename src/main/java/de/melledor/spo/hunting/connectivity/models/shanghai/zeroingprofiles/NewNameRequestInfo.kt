/*
 * Carries a replacement name for the entry identified by key.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles

data class NewNameRequestInfo(val key: Long, val newName: String)
