/*
 * Lists the media sources the picker offers and tells whether each one needs storage permission.
 */
package de.melledor.spo.hunting.shared.helpers

import android.os.Build

enum class MediaType {
    Photo,
    Video,
    LocalImages,
    LocalImagesAndVideos,
    Device;

    /**
     * The camera types need it only on API level M exactly; the gallery and device types always
     * do.
     */
    fun requiresStoragePermissions():Boolean {
        return when(this) {
            Photo -> Build.VERSION.SDK_INT == Build.VERSION_CODES.M
            Video -> Build.VERSION.SDK_INT == Build.VERSION_CODES.M
            LocalImages -> true
            LocalImagesAndVideos -> true
            Device -> true
        }
    }
}
