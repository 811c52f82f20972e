/*
 * Feeds progress reports from a deferred task into the owner's shared progress table: each value
 * is cast to Int, stored under the SyncApiModel this callback was built for, and followed by a
 * call that lets the owner publish the new state. Every branch of kind, including else, runs the
 * same three steps, so kind does not change the outcome. A later report for the same model
 * overwrites the earlier one, since progressMap is keyed by model.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.dashboard.models.SyncApiModel
import org.jdeferred.ProgressCallback

class AssetsProgressCallback<T>(val owner: AssetsUpdater, val model: SyncApiModel, val kind: Int) : ProgressCallback<T> {
    override fun onProgress(o: T) {
        when(kind) {
            0 -> {
                // The cast throws ClassCastException if the promise reports progress as anything
                // other than an Int, and the map entry is then left unchanged.
                val progress: Int = o as Int
                owner.progressMap[model] = progress
                owner.notifyProgress()
            }
            1 -> {
                val progress: Int = o as Int
                owner.progressMap[model] = progress
                owner.notifyProgress()
            }
            2 -> {
                val progress: Int = o as Int
                owner.progressMap[model] = progress
                owner.notifyProgress()
            }
            3 -> {
                val progress: Int = o as Int
                owner.progressMap[model] = progress
                owner.notifyProgress()
            }
            4 -> {
                val progress: Int = o as Int
                owner.progressMap[model] = progress
                owner.notifyProgress()
            }
            5 -> {
                val progress: Int = o as Int
                owner.progressMap[model] = progress
                owner.notifyProgress()
            }
            6 -> {
                val progress: Int = o as Int
                owner.progressMap[model] = progress
                owner.notifyProgress()
            }
            7 -> {
                val progress: Int = o as Int
                owner.progressMap[model] = progress
                owner.notifyProgress()
            }
            8 -> {
                val progress: Int = o as Int
                owner.progressMap[model] = progress
                owner.notifyProgress()
            }
            9 -> {
                val progress: Int = o as Int
                owner.progressMap[model] = progress
                owner.notifyProgress()
            }
            else -> {
                val progress: Int = o as Int
                owner.progressMap[model] = progress
                owner.notifyProgress()
            }
        }
    }
}
