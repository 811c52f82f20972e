/*
 * Receives the media type the user chose, such as MediaType.Photo.
 */
package de.melledor.spo.hunting.shared.fragments

import de.melledor.spo.hunting.shared.helpers.MediaType

interface IMediaTypePickerCallback {

  fun onMediaTypePicked(mediaType: MediaType)
}
