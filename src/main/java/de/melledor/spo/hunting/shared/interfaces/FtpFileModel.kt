/*
 * Identifies an FTP file by its path and FileType, with value equality, so two instances holding
 * the same pair count as one key.
 */
package de.melledor.spo.hunting.shared.interfaces

import de.melledor.spo.hunting.shared.models.consts.domain.FileType

class FtpFileModel(
        val path: String,
        val type: FileType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FtpFileModel) return false

        if (path != other.path) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        // Combines the same two fields that equals compares, using a multiplier of 31, so equal
        // objects always hash alike.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "FtpFileModel(path=$path, type=$type)"
    }
}
