/*
 * Callback for picked connected-device media: a gallery item, possibly null, or a device file
 * path.
 */
package de.melledor.spo.hunting.shared.fragments

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPGalleryItemModel

interface IConnectedDeviceMediaPickerCallback {
  fun onGalleryItemPicked(item: CPGalleryItemModel?)
  fun onDeviceFilePicked(filePath: String)
}
