/*
 * Common contract for media models that wrap a single File.
 */
package de.melledor.spo.hunting.shared.models.media

import java.io.File

interface IMediaFileModel {

    val file: File
}
