/*
 * Copies a local file into the shared media collection. Images are decoded and re-encoded as JPEG
 * into a new entry in the image collection, and videos are copied byte for byte into the video
 * collection. Each entry is inserted as pending and filled through a write descriptor. It is then
 * published by clearing the pending flag. If a write throws, the entry is deleted and the
 * exception is rethrown. A null media type, or any other type, does nothing.
 */
package de.melledor.spo.hunting.connectivity.providers.sentosa

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.inject.Inject

class CPMediaStoreProvider @Inject constructor(private val context: Context) : ICPMediaStoreProvider {

    override fun copyToMediaStore(filePath: String, model: MediaTypeApiModel?) {
        val resolver = context.applicationContext.contentResolver
        when (model) {
            MediaTypeApiModel.Image -> {
                val collectionsUri =
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

                // The display name is the part after the last slash: /files/cam/IMG_7.jpg becomes
                // IMG_7.jpg, and a path with no slash is used whole.
                filePath.textAfterLastSlash().let { fileName ->

                    val cv = ContentValues()
                    cv.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    // A pending entry stays hidden from other apps while its bytes are written.
                    cv.put(MediaStore.Images.Media.IS_PENDING, 1)

                    // insert can return null; the !! below then throws before anything is written.
                    val item = resolver.insert(collectionsUri, cv)

                    resolver.openFileDescriptor(item!!, "w", null).use { pfd ->
                        if (pfd != null) {
                            try {
                                val fileOutputStream = FileOutputStream(pfd.fileDescriptor)
                                // Because the image is decoded and compressed again at quality
                                // 100, the stored file is always JPEG, whatever the source format
                                // was, and its bytes differ from the source.
                                val bitmap = BitmapFactory.decodeFile(filePath)
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                                bitmap.recycle()
                                fileOutputStream.close()
                                pfd.close()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Removes the half-written pending entry so no broken item
                                // remains, then passes the error on to the caller.
                                resolver.delete(item, null, null)
                                throw e
                            }
                        }
                    }
                    // Clearing IS_PENDING publishes the entry.
                    cv.clear()
                    cv.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(item, cv, null, null)
                }
            }

            MediaTypeApiModel.Video -> {
                val collectionsUri =
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

                val fileName = filePath.textAfterLastSlash()

                val cv = ContentValues()
                cv.put(MediaStore.Video.Media.TITLE, fileName)
                cv.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                cv.put(MediaStore.Video.Media.IS_PENDING, 1)
                // Every video is labelled video/mp4, whatever container the source file actually
                // uses.
                cv.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")

                val item = resolver.insert(collectionsUri, cv)

                resolver.openFileDescriptor(item!!, "w", null).use { pfd ->
                    if (pfd != null) {
                        try {
                            val fileOutputStream = FileOutputStream(pfd.fileDescriptor)

                            FileInputStream(File(filePath)).use { fis ->
                                val buf = ByteArray(8192)
                                // read returns -1 at end of file, which ends the loop. For
                                // example, a 20000-byte file is written in chunks of 8192, 8192
                                // and 3616 bytes.
                                var bytes = fis.read(buf)
                                while (bytes > 0) {
                                    fileOutputStream.write(buf, 0, bytes)
                                    bytes = fis.read(buf)
                                }
                                fis.close()
                            }

                            fileOutputStream.close()
                            pfd.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            resolver.delete(item, null, null)
                            throw e
                        }
                    }
                }
                cv.clear()
                cv.put(MediaStore.Video.Media.IS_PENDING, 0)
                resolver.update(item, cv, null, null)
            }
            else -> Unit
        }
    }
}

// File name part of a path
fun String.textAfterLastSlash(): String = substringAfterLast("/")
