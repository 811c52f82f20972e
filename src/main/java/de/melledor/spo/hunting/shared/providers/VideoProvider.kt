@file:Suppress("UNCHECKED_CAST")

package de.melledor.spo.hunting.shared.providers

import android.content.Context

import de.melledor.spo.hunting.GlobalConstants.Path

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

import javax.inject.Inject

import org.jdeferred.Promise
import org.jdeferred.android.AndroidDeferredManager

class VideoProvider @Inject constructor(context: Context) {
    //region Members

    val deferredManager = AndroidDeferredManager(Executors.newCachedThreadPool())
    /**
     * Held weakly so the provider does not keep the context alive. prepareVideoFile throws once
     * the context has been collected.
     */
    val contextRef = WeakReference(context)

    //endregion

    //region Methods

    /**
     * Prepares the video file with the given id in the app's files directory.
     *
     * @throws RuntimeException if the context is no longer available
     */
    fun prepareVideoFile(videoFile: File, videoId: String, deleteSource: Boolean): Promise<File, Throwable, Int> {
        // The target directory is filesDir joined to Path.diaryPhotosPath as plain strings, with
        // no separator added. The work runs on a cached thread pool.
        return this.contextRef.get()?.let { context ->
            this.deferredManager.`when`(PrepareMediaFileTask(
                    videoFile,
                    videoId,
                    "${context.filesDir}${Path.diaryPhotosPath}",
                    deleteSource
            )) as Promise<File, Throwable, Int>
        } ?: throw RuntimeException("Lost context")
    }

    //endregion
}
