/*
 * Dispatches one Runnable over an integer kind: run() switches on kind, casts target to the type
 * that branch expects and performs one short action on it, such as sending lifecycle events,
 * running a command, selecting a list entry or rejecting a pending deferred. Kind 6 goes to
 * runDelegate, which reads the delegate class name from the input data and creates that worker. It
 * then checks the stored work spec through a constraints tracker and either starts the delegate or
 * sets a Failure or Retry result. Both kind and target are vals fixed at construction, so an
 * instance performs the same action on the same object every time it runs.
 */
package androidx.constraintlayout.helper.widget

import android.view.View

import androidx.constraintlayout.motion.widget.DualTargetRunnable
import androidx.core.view.inputmethod.DispatchingCallback

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.ConstraintTrackingWorkerKt

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.firebase.installations.FirebaseInstallations

import de.melledor.spo.hunting.command.deferred.Command
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.command.shared.models.CommandStateType
import de.melledor.spo.hunting.dashboard.fragments.DashboardSettingsFragment
import de.melledor.spo.hunting.dashboard.views.cards.DashboardConnCardView
import de.melledor.spo.hunting.dashboard.views.cards.DashboardNewsCardView
import de.melledor.spo.hunting.dashboard.views.cards.SwipeableBaseCardView
import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntryEditFragment
import de.melledor.spo.hunting.diary.helpers.DiarySelteRiaManager
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryGroupsViewModel
import de.melledor.spo.hunting.forecast.activities.ForecastNewLocationActivity
import de.melledor.spo.hunting.forecast.fragments.ForecastTabsFragment
import de.melledor.spo.hunting.forecast.infomodels.LocationInfoModel
import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel
import de.melledor.spo.hunting.forecast.viewmodels.TaggedCallbackRelay
import de.melledor.spo.hunting.selteria.presentation.helpers.binders.HuntingGroundMapEditAreaBinder
import de.melledor.spo.hunting.login.activities.LoginActivity
import de.melledor.spo.hunting.login.fragments.LoadingFragment
import de.melledor.spo.hunting.main.navigators.MainNavigator
import de.melledor.spo.hunting.news.helpers.NewsRecyclerViewScrollListener
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileErrorFragment
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.exceptions.LocationProviderException

import java.util.concurrent.TimeoutException

import org.jdeferred.impl.DeferredObject

import timber.log.Timber

// Runs one of several deferred actions on [target], selected by [kind].
class FunctionConsumer(
    val kind: Int,
    val target: Any,
) : Runnable {

    // Starts the delegate worker once its constraints are met, otherwise retries or fails.
    private fun runDelegate() {
        // Unchecked cast: kind 6 needs target to be a ConstraintTrackingWorker, or a
        // ClassCastException is thrown before any result is set.
        val worker = target as ConstraintTrackingWorker
        // Returns at once when q is already cancelled, so no delegate is created and no result is
        // written.
        if (worker.q.isCancelled) {
            return
        }
        // Reads the class name from the raw input map; a value that is not a String is treated
        // like a missing one, and both end in Failure below.
        val workerClassName =
            worker.getInputData().a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                .let { if (it is String) it else null }
        val logger = Logger.get()
        // Null and "" both fail here, before the worker factory is asked for anything.
        if (workerClassName.isNullOrEmpty()) {
            logger.c(ConstraintTrackingWorkerKt.a, "No worker to delegate to.")
            worker.q.set(ListenableWorker.Result.Failure())
            return
        }
        // The factory gets the context, the class name and c; a null result means no delegate
        // could be built, which also ends in Failure.
        worker.r = worker.getWorkerFactory().b(
            worker.getApplicationContext(),
            workerClassName,
            worker.c,
        )
        if (worker.r == null) {
            logger.a(ConstraintTrackingWorkerKt.a, "No worker to delegate to.")
            worker.q.set(ListenableWorker.Result.Failure())
            return
        }
        val workManagerImpl = WorkManagerImpl.getInstance(worker.getApplicationContext())
        val workDatabase = workManagerImpl.c
        // Looks up the stored work spec by this worker's id string; with no spec there is nothing
        // to check constraints against.
        val workSpec = workDatabase.w().i(worker.getId().toString())
        if (workSpec == null) {
            worker.q.set(ListenableWorker.Result.Failure())
            return
        }
        // The tracker gets this worker as its second argument; d is fed the single work spec, and
        // c then answers for the same id.
        val markers = WorkConstraintsTrackerImpl(
            workManagerImpl.j,
            worker,
        )
        markers.d(listOf(workSpec))
        // When c reports false for this id the result is Retry rather than Failure, so the work
        // can be attempted again.
        if (!markers.c(worker.getId().toString())) {
            logger.a(
                ConstraintTrackingWorkerKt.a,
                "Constraints not met for delegate $workerClassName. Requesting retry.",
            )
            worker.q.set(ListenableWorker.Result.Retry())
            return
        }
        logger.a(ConstraintTrackingWorkerKt.a, "Constraints met for delegate $workerClassName")
        try {
            val delegate = worker.r
            // Reached only after every check above has passed; the listener on the returned future
            // runs DualTargetRunnable kind 11 with this worker and that future on the background
            // executor.
            val future = delegate!!.startWork()
            future.addListener(
                DualTargetRunnable(11, worker, future),
                worker.getBackgroundExecutor(),
            )
        } catch (th: Throwable) {
            val str = ConstraintTrackingWorkerKt.a
            logger.b(
                str,
                "Delegated worker $workerClassName threw exception in startWork.",
                th,
            )
            // p is read while holding lock o, so the choice between Retry (p true) and Failure (p
            // false) sees one consistent value.
            val lock = worker.o
            synchronized(lock) {
                if (worker.p) {
                    logger.a(str, "Constraints were unmet, Retrying.")
                    worker.q.set(ListenableWorker.Result.Retry())
                } else {
                    worker.q.set(ListenableWorker.Result.Failure())
                }
            }
        }
    }

    /**
     * Each branch casts target to the type it needs, and a mismatch throws ClassCastException. No
     * branch handles 9 or 10, so those values and any other value not listed go to the else
     * branch.
     */
    override fun run() {
        when (kind) {
            1 -> {
                // Unchecked cast of a generic list, so its elements are not checked here.
                val transitioningViews = target as ArrayList<View>
                FragmentTransition.c(4, transitioningViews)
            }
            2 -> Fragment.P3(target as Fragment)
            3 -> {
                val processLifecycleOwner =
                    target as ProcessLifecycleOwner
                // Two separate checks in this order. Example: o=0 and c=0 sets p, sends ON_PAUSE,
                // then ON_STOP, and sets q. With o=1 and p false, nothing is sent.
                if (processLifecycleOwner.o == 0) {
                    processLifecycleOwner.p = true
                    processLifecycleOwner.s.f(Lifecycle.Event.ON_PAUSE)
                }
                if (processLifecycleOwner.c == 0 && processLifecycleOwner.p) {
                    processLifecycleOwner.s.f(Lifecycle.Event.ON_STOP)
                    processLifecycleOwner.q = true
                }
            }
            4 -> {
                val invalidationTracker =
                    target as InvalidationTracker
                // h is cleared and j.d() is called while holding m, so no other block synchronized
                // on m can run between the two steps.
                synchronized(invalidationTracker.m) {
                    invalidationTracker.h =
                        false
                    invalidationTracker.j.d()
                    Unit
                }
            }
            5 -> {
                val coroutineWorker = target as CoroutineWorker
                // c.b(null) is called only when o is cancelled; otherwise this branch does
                // nothing.
                if (coroutineWorker.o.isCancelled) {
                    coroutineWorker.c.b(null)
                }
            }
            6 -> runDelegate()
            7 -> {
                val workInitializer = target as WorkInitializer
                // The callback is built with kind 3 and the initializer and is handed to d.a
                // rather than run here.
                val dispatchingCallback = DispatchingCallback(3, workInitializer)
                workInitializer.d.a(dispatchingCallback)
            }
            8 -> {
                val ssMediaSource = target as SsMediaSource
                ssMediaSource.z()
            }
            11 -> {
                val firebaseInstallations =
                    target as FirebaseInstallations
                val m = FirebaseInstallations.m
                firebaseInstallations.c(false)
            }
            12 -> {
                val command = target as Command
                // The Finished state is sent before isExecuting is set to false.
                command.stateChanged.a(CommandStateType.Finished)
                command.isExecuting.l(false)
            }
            13 -> (target as DashboardSettingsFragment).viewModel.loadSettingsCommand.execute(null)
            14 -> {
                val dashboardConnCardView = target as DashboardConnCardView
                // Kinds 14 and 15 call the same static helper, each with its own hiddenCard and
                // false.
                SwipeableBaseCardView.setCardVisibility(
                    dashboardConnCardView.hiddenCard,
                    false,
                )
            }
            15 -> {
                val dashboardNewsCardView =
                    target as DashboardNewsCardView
                SwipeableBaseCardView.setCardVisibility(
                    dashboardNewsCardView.hiddenCard,
                    false,
                )
            }
            16 -> (target as DiaryEntryEditFragment).hideKeyboard()
            17 -> {
                val diarySelteRiaManager =
                    target as DiarySelteRiaManager
                // Order: redraw first, then the callback, then redrawState is reset to 0. If
                // callbackRef.get() returns null, no callback runs but the reset still happens.
                diarySelteRiaManager.redrawMap()
                diarySelteRiaManager.callbackRef.get()?.onSelectionCleared()
                diarySelteRiaManager.redrawState = 0
            }
            18 -> {
                val diaryGroupsViewModel = target as DiaryGroupsViewModel
                // Only an empty list is guarded against. The index is currentGroupIndex.o cast to
                // Int; for example, three groups and index 1 select groups[1].
                if (diaryGroupsViewModel.groups.size > 0) {
                    diaryGroupsViewModel.currentGroup
                        .set(
                            diaryGroupsViewModel.groups[
                                diaryGroupsViewModel.currentGroupIndex
                                    .o as Int
                            ]
                        )
                }
            }
            19 -> {
                val forecastNewLocationActivity = target as ForecastNewLocationActivity
                val searchMenuItem = forecastNewLocationActivity.searchMenuItem
                // searchMenuItem is checked once and then read again with !!. Its action view gets
                // focus only after it has been expanded.
                if (searchMenuItem != null) {
                    searchMenuItem.expandActionView()
                    forecastNewLocationActivity.searchMenuItem!!.getActionView()
                        .requestFocusFromTouch()
                }
            }
            20 -> {
                val forecastTabsFragment = target as ForecastTabsFragment
                // arguments!! throws when the fragment has no arguments; Bundle.getLong returns 0
                // if the key is absent.
                forecastTabsFragment.viewModel.selectLocationCommand.a(
                    forecastTabsFragment.arguments!!.getLong("huntingapp:forecast.id")
                )
            }
            21 -> {
                val locationInfoModel = target as LocationInfoModel
                // Requires at least one day. The selection index must also be within range.
                if (locationInfoModel.days.size > 0) {
                    locationInfoModel.selectedDay
                        .l(
                            locationInfoModel.days[
                                locationInfoModel.selectionIndex
                                    .l() as Int
                            ]
                        )
                }
            }
            22 -> {
                val forecastViewModel = target as ForecastViewModel
                if (forecastViewModel.locations.size > 0) {
                    forecastViewModel.selectedLocation
                        .set(
                            forecastViewModel.locations[
                                forecastViewModel.selectedIndex
                                    .o as Int
                            ]
                        )
                    // The tab is 1 when the location read back from selectedLocation.o has no
                    // days, otherwise 0; for example, a location with 5 days gives tab 0.
                    forecastViewModel.selectedTab
                        .l((if ((forecastViewModel.selectedLocation.o as LocationInfoModel).days.size == 0) 1 else 0) as Int)
                }
            }
            23 -> {
                val huntingGroundMapEditAreaBinder =
                    target as HuntingGroundMapEditAreaBinder
                // Any Exception from zoomToFit is caught. A TaggedCallbackRelay of kind 5 wrapping
                // this binder is then passed to callbackHost.o instead.
                try {
                    huntingGroundMapEditAreaBinder.zoomToFit()
                } catch (unused2: Exception) {
                    huntingGroundMapEditAreaBinder.callbackHost.o(
                        TaggedCallbackRelay(
                            5, huntingGroundMapEditAreaBinder))
                }
            }
            24 -> {
                val loginActivity = target as LoginActivity
                // A new LoadingFragment is shown only while isStarted is true; otherwise nothing
                // happens.
                if (loginActivity.isStarted) {
                    loginActivity.showFragment(LoadingFragment())
                }
            }
            25 -> (target as MainNavigator).shareApp()
            26 -> {
                val newsRecyclerViewScrollListener =
                    target as NewsRecyclerViewScrollListener
                // If getEndAction returns null, nothing is invoked.
                newsRecyclerViewScrollListener.getEndAction()?.invoke()
            }
            27 -> {
                val myProfileErrorFragment =
                    target as MyProfileErrorFragment
                if (myProfileErrorFragment.callback != null) {
                    myProfileErrorFragment.callback!!.onProfileCancelled()
                }
            }
            28 -> {
                val baseSingleSelectionActivity =
                    target as BaseSingleSelectionActivity
                executeCommand(baseSingleSelectionActivity.viewModel.command)
            }
            else -> {
                // Unchecked cast. Only a pending deferred is logged and rejected with a
                // TimeoutException wrapped in LocationProviderException; a deferred that was
                // already resolved or rejected is left as it is.
                val deferred = target as DeferredObject<Any?, Any?, Any?>
                if (deferred.isPending()) {
                    Timber.a("single location request timeout")
                    deferred.reject(
                        LocationProviderException(TimeoutException("localization not found"))
                    )
                }
            }
        }
    }
}
