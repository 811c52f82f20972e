/*
 * Routes the result of a jdeferred promise to one of many receivers, chosen by the integer tag
 * given at construction. The tag fixes what target must be and how result is read, so a mismatched
 * pair fails with a ClassCastException inside onDone. Most branches hand the value to a view
 * model, service, cache or Rx emitter, while tag 3 defers the work to the main thread and any
 * unknown tag writes a LoginSteps into an ObservableField.
 */
package de.melledor.spo.hunting.ballistic.fragments.details

import android.os.Handler
import android.os.Looper

import androidx.databinding.ObservableField

import at.melledor.ballistik_czso.models.result.IResultModel
import at.melledor.ballistik_czso.models.result.RapidZResultModel

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel
import de.melledor.spo.hunting.command.deferred.Command
import de.melledor.spo.hunting.dashboard.models.LocationApiModel
import de.melledor.spo.hunting.diary.helpers.DiaryEditMapper
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.viewmodels.DiaryMainViewModel
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryEntriesViewModel
import de.melledor.spo.hunting.domain.models.login.LoginSteps
import de.melledor.spo.hunting.forecast.services.imp.ForecastServiceImp
import de.melledor.spo.hunting.profile.tabs.friends.models.api.UserFriendsApiModel
import de.melledor.spo.hunting.profile.tabs.friends.services.UserFriendsService
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.data.AssetsUpdater
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.extensions.subscribeAndIgnore
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.helpers.settings.SettingsHelper
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel

import io.reactivex.CompletableEmitter

import kotlin.math.min

import org.jdeferred.DoneCallback
import org.jdeferred.multiple.MultipleResults
import org.joda.time.DateTime

import timber.log.Timber

class TaggedDoneCallback(private val tag: Int, private val target: Any?) : DoneCallback<Any> {
    override fun onDone(result: Any?) {
        when (tag) {
            0 -> {
                val fragment = target as BallisticDetailsRootFragment
                with(fragment) {
                    (result as IBallisticProfileModel).let {
                        // Tags 0 and 1 pass a loaded profile to the show command of the phone or
                        // tablet details fragment.
                        model.showProfileCommand.execute(it)
                    }
                }
            }
            1 -> {
                val fragment = target as BallisticDetailsRootTabletFragment
                with(fragment) {
                    (result as IBallisticProfileModel).let {
                        viewModel.showProfileCommand.execute(it)
                    }
                }
            }
            2 -> {
                val viewModel = target as BallisticReticleCalculationViewModel
                with(viewModel) {
                    val ballisticResult = result as IResultModel
                    this.result.set(ballisticResult)
                    // Any result is stored, but only a RapidZResultModel with a non-null impact
                    // also fills the three distance fields: impactStep as metres, impactEnergy as
                    // centimetres and impactVelocity as metres.
                    if (ballisticResult is RapidZResultModel) {
                        ballisticResult.impact?.run {
                            zeroDistance.set(Measurement(impactStep, UnitDistance.Meter))
                            stepDistance.set(Measurement(impactEnergy, UnitDistance.Centimeter))
                            maxDistance.set(Measurement(impactVelocity, UnitDistance.Meter))
                        }
                    }
                }
            }
            3 -> {
                // The command runs later on the main looper, after onDone has returned, whatever
                // thread the promise resolved on.
                val command = target as Command<Any?, *>
                // hand the result over on the main thread
                Handler(Looper.getMainLooper()).post { command.execute(result) }
            }
            4 -> (target as Function1<Any?, Unit>).invoke(result)
            5 -> {
                (target as DiaryMainViewModel).run {
                    (result as IDiaryEntryModel).huntingGround?.let { huntingGround ->
                        val entryModel = result
                        // Only an entry with a hunting ground is sent; the mapped request is
                        // subscribed with its value dropped.
                        subscribeAndIgnore(selteRiaService.addDiaryEntry(huntingGround.id, DiaryEditMapper
                                .toHuntingGroundDiary(entryModel, null)).map { Unit })
                    }
                }
            }
            6 -> {
                (target as DiaryEntriesViewModel).run {
                    (result as TaskResult<*>?).let {
                        // The task result is not read; images are requested for each selected
                        // entry that has a hunting ground, one subscription per entry.
                        for (diaryEntryModel in selectedEntries) {
                            diaryEntryModel.huntingGround?.let { huntingGround ->
                                val huntingGroundId = huntingGround.id
                                subscribeAndIgnore(selteRiaService.getHuntingGroundImages(huntingGroundId, diaryEntryModel.id).map { Unit })
                            }
                        }
                    }
                }
            }
            7 -> {
                (target as ForecastServiceImp).run {
                    (result as LocationApiModel).let { model ->
                        forecastSettings.run {
                            val list = ArrayList(forecastSettings.values)
                            var maxW = SettingsHelper.MAX_ORDER
                            // the new entry goes before all entries that have an id
                            maxW = list.filter { it.id != 0L }.map { it.order }.fold(maxW, { max: Int, i: Int -> min(max, i) })

                            list += EntrySettingsModel(model.locationId, model.name, maxW - 1)
                            // The full list, old entries plus the new one, replaces the stored
                            // forecast entries.
                            setForecastEntries(list)
                        }
                    }
                }
            }
            8 -> {
                (target as UserFriendsService).run {
                    val api = (result as UserFriendsApiModel)
                    // The fetched friends are written to the cache before it is read back.
                    userFriendsCache.storeUserFriends(api)
                    userFriendsCache.get()
                }
            }
            9 -> {
                (target as AssetsUpdater).run {
                    (result as MultipleResults?)
                    Timber.e("assets update success")
                    // With no listener set, the success is only logged.
                    listener?.onUpdateSuccess()
                }
            }
            10 -> (target as CacheBuffer<*>).run {
                // Records when data was last fetched, as epoch milliseconds.
                lastFetchMillis = DateTime.now().millis
                Timber.d("Got recent data")
            }
            // The result value is not used; the emitter just completes.
            11 -> (target as CompletableEmitter).onComplete()
            else -> (target as ObservableField<LoginSteps?>).set(result as LoginSteps?)
        }
    }
}
