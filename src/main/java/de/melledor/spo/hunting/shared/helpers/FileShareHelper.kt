/*
 * Builds content URIs for files through FileProvider, using the authority formed from the
 * application package name plus ".provider".
 */
package de.melledor.spo.hunting.shared.helpers

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

class FileShareHelper(private val context: Context) {

    fun getFileUri(file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            "${context.applicationContext.packageName}.provider",
            file
        )
    }
}
