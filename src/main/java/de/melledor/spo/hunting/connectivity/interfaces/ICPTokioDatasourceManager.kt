package de.melledor.spo.hunting.connectivity.interfaces

import io.reactivex.Single

import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioDataScreenDataModel

import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import de.melledor.spo.hunting.connectivity.models.shared.models.api.TokioZeroingProfileBackupModel
import de.melledor.spo.hunting.domain.models.connectivity.tokio.TokioFullDiagnosticDataModel
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn

/**
 * Each return type fixes the RxJava operator an implementation must end with; applySettings uses
 * doOnError, so its errors still reach subscribers.
 */
interface ICPTokioDatasourceManager {
    fun observeItems(): ObservableFlatMapSingle<*, *>
    fun saveZeroingProfile(profile: TokioZeroingProfileBackupModel): SingleMap<*, *>

    fun loadItem(index: Int): Single<TokioDataScreenDataModel>

    fun uploadDiagnostics(index: Int, data: TokioFullDiagnosticDataModel): SingleFlatMap<*, *>

    /**
     * getStatus and getVersion use onErrorReturn, so their failures arrive as a fallback value.
     */
    fun getStatus(index: Int): SingleOnErrorReturn<*>

    fun getVersion(index: Int): SingleOnErrorReturn<*>

    fun applySettings(settings: CPSettings): SingleDoOnError<*>
}
