/*
 * Holds one media entry: the file name as raw bytes, its size, file type and date.
 */
package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import org.joda.time.DateTime

internal data class SentosaMedia(val fileName: ByteArray,
                                val fileSize: Int,
                                val fileType: FileType,
                                val date: DateTime)
