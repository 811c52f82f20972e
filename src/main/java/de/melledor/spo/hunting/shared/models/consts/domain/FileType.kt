/*
 * Classifies a media file as an image, a video, or neither.
 */
package de.melledor.spo.hunting.shared.models.consts.domain

enum class FileType {

    Image, Video, Unknown
}
