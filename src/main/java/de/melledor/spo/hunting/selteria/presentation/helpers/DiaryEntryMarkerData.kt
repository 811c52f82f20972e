/*
 * Data that a map marker carries to find its diary entry, whose type may be null.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import de.melledor.spo.hunting.diary.models.api.DiaryEntryType

data class DiaryEntryMarkerData (val entryId : Long, val entryType : DiaryEntryType?)
