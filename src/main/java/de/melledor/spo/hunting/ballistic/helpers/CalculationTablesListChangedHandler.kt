/*
 * Records each change notification from an observable list of curve step measurements as an
 * analytics event, then forwards it to the shared recycler-view list handler. Each override builds
 * a BallisticEvent from the inherited positionOffset, the change range and whether it runs on the
 * main thread. It passes that event to logEvent, which writes it to Timber and App Center
 * Analytics, and then calls the base method so the adapter is still updated.
 */
package de.melledor.spo.hunting.ballistic.helpers

import android.os.Build
import android.os.Looper
import androidx.databinding.ObservableList
import com.microsoft.appcenter.analytics.Analytics
import de.melledor.spo.hunting.ballistic.adapters.CalculationTablesAdapter
import de.melledor.spo.hunting.ballistic.models.BallisticCurveStepMeasurement
import de.melledor.spo.hunting.shared.binding.ListChangedRecyclerViewHandler
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent
import timber.log.Timber

/**
 * The base class takes 0 as its first constructor argument and receives the adapter that the
 * forwarded notifications update.
 */
class CalculationTablesListChangedHandler(adapter: CalculationTablesAdapter) : ListChangedRecyclerViewHandler<BallisticCurveStepMeasurement>(0, adapter) {

    override fun onItemRangeChanged(list: ObservableList<*>?, positionStart: Int, itemCount: Int) {
        // The event is logged before super, so it is recorded even if the base update throws.
        logEvent(BallisticEvent.CalculateTableAdapterOnItemChanged(positionOffset, positionStart, itemCount, "onItemRangeChanged", isOnMainThread))
        super.onItemRangeChanged(list, positionStart, itemCount)
    }

    override fun onItemRangeInserted(list: ObservableList<*>?, positionStart: Int, itemCount: Int) {
        logEvent(BallisticEvent.CalculateTableAdapterOnItemChanged(positionOffset, positionStart, itemCount, "onItemRangeInserted", isOnMainThread))
        super.onItemRangeInserted(list, positionStart, itemCount)
    }

    override fun onItemRangeMoved(list: ObservableList<*>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
        // A move has its own event type because it carries from and to positions instead of a
        // single start.
        logEvent(BallisticEvent.CalculateTableAdapterOnItemRangeMoved(positionOffset, isOnMainThread, fromPosition, toPosition, itemCount))
        super.onItemRangeMoved(list, fromPosition, toPosition, itemCount)
    }

    override fun onItemRangeRemoved(list: ObservableList<*>?, positionStart: Int, itemCount: Int) {
        logEvent(BallisticEvent.CalculateTableAdapterOnItemChanged(positionOffset, positionStart, itemCount, "onItemRangeRemoved", isOnMainThread))
        super.onItemRangeRemoved(list, positionStart, itemCount)
    }

    override fun onChanged(list: ObservableList<*>?) {
        logEvent(BallisticEvent.CalculateTableAdapterOnChanged(positionOffset, isOnMainThread))
        super.onChanged(list)
    }

    companion object {
        /**
         * The getter runs on each read, so it reports the caller's current thread.
         */
        val isOnMainThread: Boolean
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Looper.getMainLooper().isCurrentThread
            } else Thread.currentThread() === Looper.getMainLooper().thread

        fun logEvent(appEvent: BallisticEvent) {
            Timber.d("App name: ${appEvent.nameValue} [${appEvent.params}]")
            Analytics.trackEvent(appEvent.nameValue, appEvent.params)
        }
    }
}
