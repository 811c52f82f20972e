/*
 * Pairs an FTP file reference with a connected product's FTP configuration as one value.
 */
package de.melledor.spo.hunting.shared.models

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.shared.interfaces.FtpFileModel

data class FtpInfoModel(val ftpModel: FtpFileModel,
                        val ftpConfig: ConnectedProductFtpConfiguration)
