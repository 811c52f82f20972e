/*
 * Listens to an observable list and uses the manager's redrawState flag so that a burst of list
 * changes leads to one redrawMap call.
 */
package de.melledor.spo.hunting.diary.helpers

import android.os.Handler

import androidx.databinding.ObservableList

import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler

class DiarySelteRiaFeedObserver<T>(private val manager: DiarySelteRiaManager):
    ListChangedSingleHandler<T>() {

    override fun onChanged(iDiaryEntryInfoModels: ObservableList<T>?) {
        // Coalesces list changes into a single pending redraw
        if (manager.redrawState != 1) {
            manager.redrawState = 1
            // Handler() binds to the calling thread's Looper, so the redraw runs later on that
            // thread, after the changes already under way.
            Handler().post {
                manager.redrawState = DiarySelteRiaManager.STATE_IDLE
                manager.redrawMap()
            }
        }
    }
}
