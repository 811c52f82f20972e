/*
 * Maps a possibly null group id to a list of entry ids.
 */
package de.melledor.spo.hunting.diary.models

class DiaryGroupEntriesModelSimple(
    var groupId: Long?, val entries: List<Long>
)
