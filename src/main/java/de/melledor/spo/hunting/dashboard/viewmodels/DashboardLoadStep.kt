/*
 * Chooses one step of the dashboard's reactive loading by the index the instance was built with
 * and returns it untyped, so callers must cast. Step 0 chains the product fetch, the feed update
 * and the card loading. The other steps delay a loader, move a card, register for notifications or
 * upload stored diagnostic data.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import android.util.Pair

import com.google.gson.Gson

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaApiDiagnosticDataModel

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class DashboardLoadStep(private val viewModel: DashboardViewModel, private val index: Int) : Function<Any?, Any?> {
    override fun apply(param: Any): Any? {
        when (index) {
            0 -> {
                // Index 0 needs a Boolean param, which is passed on to LoadDashboardCards; any
                // other type fails the cast.
                val downloadImage = param as Boolean
                return viewModel.connectedProducts.fetchConnectedProducts()
                        .map(DashboardFunctionAdapter<Unit>(1, LoadFeedUpdate(viewModel)))
                        .flatMap(DashboardFunctionAdapter<SingleSource<Unit>>(2, LoadDashboardCards(viewModel, downloadImage)))
            }
            1 -> return Single.create(DashboardSingleLoader(viewModel, 0)).delay(1, TimeUnit.SECONDS)
            2 -> {
                // The Pair must hold the card model first and its CardCallback.Direction second,
                // as DashboardCardMover unpacks them.
                val move = param as Pair<*, *>

                return Single.create(DashboardCardMover(move, viewModel))
            }
            3 -> return Single.create(DashboardSingleLoader(viewModel, 1)).delay(1, TimeUnit.SECONDS)
            // The log consumers only observe, so the Single's value or error passes through
            // unchanged.
            4 -> return viewModel.settingsService.registerToNotifications()
                    .doOnSuccess(Function1Consumer(0, LogRegisterSuccess))
                    .doOnError(Function1Consumer(1, LogRegisterFailure))
            else /* upload sentosa diagnostic data */        -> {
                val preferences = viewModel.sentosaDiagnosticDataPreferences

                // The stored JSON is parsed with Gson and sent only when isUploaded() returns
                // true; otherwise an empty model is emitted at once.
                return if (preferences.isUploaded()) {
                    val id = preferences.getId()
                    val model = Gson().fromJson(preferences.getData(), SentosaApiDiagnosticDataModel::class.java)
                    viewModel.sentosaDiagnosticDataService.uploadSentosaAsset(id, model).promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
                } else Single.just(SentosaApiDiagnosticDataModel())
            }
        }
    }
}
