/*
 * Copies a media file into a directory under an id-based name as a background task, and can delete
 * the source afterwards.
 */
package de.melledor.spo.hunting.shared.providers

import java.io.File
import org.jdeferred.android.DeferredAsyncTask

class PrepareMediaFileTask(val originalFile: File, val id: String, val path: String, val deleteOriginal: Boolean) : DeferredAsyncTask<Void, Void, File>() {
    public override fun doInBackgroundSafe(vararg params: Void): File? {
        val uploadFile = File(File(this.path), "image-%s".format(this.id))
        // copyTo does not overwrite, so an existing file with the same id fails the task before
        // the original is deleted.
        this.originalFile.copyTo(uploadFile)

        if (this.deleteOriginal) {
            this.originalFile.delete()
        }

        return uploadFile
    }
}
