/*
 * Contract for copying a file at a path into the shared media store, according to its media type.
 */
package de.melledor.spo.hunting.connectivity.providers.sentosa

import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel

interface ICPMediaStoreProvider {

    fun copyToMediaStore(filePath: String, model: MediaTypeApiModel?)
}
