/*
 * Outcomes an upload can report; FtpClient's two upload methods return only UploadNewFileSuccess
 * or UploadNewFailFail.
 */
package de.melledor.spo.hunting.shared.helpers.ftp

enum class FTPUploadStatus {
    CreateDirectoryFail,
    CreateDirectorySuccess,
    UploadNewFileSuccess,
    UploadNewFailFail,
    FileExists,
    RemoteBiggerLocal,
    UploadFromBreakSuccess,
    UploadFromBreakFailed,
    DeleteRemoteFailed
}
