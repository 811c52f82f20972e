/*
 * Describes a gallery location by its path name and the FTP configuration that goes with it.
 */
package de.melledor.spo.hunting.connectivity.models.shared.domain

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration

interface CPGalleryModel {
    val pathName: String
    val ftpConfig: ConnectedProductFtpConfiguration
}
