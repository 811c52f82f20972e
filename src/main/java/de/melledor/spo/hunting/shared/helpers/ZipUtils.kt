/*
 * Extracts every entry of a zip stream into a destination folder, creating directories as needed
 * and copying file contents in 1 KB chunks. Each entry's canonical path is checked against the
 * destination before anything is written. Both the zip stream and the caller's input stream are
 * closed whether extraction ends or fails.
 */
package de.melledor.spo.hunting.shared.helpers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

object ZipUtils {


    @Throws(IOException::class)
    fun extractZip(destination: File, inStream: InputStream) {

        val buffer = ByteArray(1024)
        val zStream = ZipInputStream(inStream)
        try {

        var zEntry = zStream.nextEntry

        while (zEntry != null) {

            val name = zEntry.name
            val newFile = File(destination, name)

            val destPath = destination.canonicalPath
            val newFilePath = newFile.canonicalPath
            // the entry has to stay inside the destination folder
            val destPrefix = if (destPath.endsWith(File.separator)) destPath else destPath + File.separator
            // With destination /data/x, the entry "../y" resolves to /data/y and is rejected, and
            // the separator suffix keeps /data/xy from passing as inside /data/x.
            if (newFilePath != destPath && !newFilePath.startsWith(destPrefix)) {
                val msg = String.format("Found Zip Path Traversal Vulnerability with %s", newFilePath)
                throw SecurityException(msg)
            }

            if (zEntry.isDirectory) {
                newFile.mkdirs()
            } else {
                File(newFile.parent).mkdirs()
                val stream = FileOutputStream(newFile)
                try {
                var len: Int
                while (zStream.read(buffer).also { len = it } > 0) {
                    stream.write(buffer, 0, len)
                }
                } finally {
                    stream.close()
                }
            }

            zEntry = zStream.nextEntry
        }
        zStream.closeEntry()
        } finally {
            zStream.close()
            inStream.close()
        }


    }

}
