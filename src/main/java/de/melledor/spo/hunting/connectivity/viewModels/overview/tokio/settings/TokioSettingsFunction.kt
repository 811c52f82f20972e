/*
 * Builds the Rx chains of the Tokio settings screen. Confirming compares the entered SSID and
 * password with the current model, then runs the name update, the password update and the
 * disconnect in that order. Each step is a new instance whose index picks its branch. Validating
 * runs four checks and collects their results. Service calls run on the io scheduler and deliver
 * on the Android main thread.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import de.melledor.spo.hunting.connectivity.exceptions.SettingsNoChangesException
import de.melledor.spo.hunting.connectivity.exceptions.SettingsValidationException
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * Rx steps of the Tokio settings screen, selected by [caseIndex]:
 * 0 confirms the changes, 1 validates the input, 2 reads the firmware version,
 * any other index returns the wrapped single.
 */
class TokioSettingsFunction(
    private val caseIndex: Int,
    private val argument: Any
) : Function<Any, Single<out Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Single<out Any> = when (caseIndex) {
        0 -> run {
            val viewModel = argument as CPTokioSettingsViewModel
            // The input must be Unit, and any other value throws ClassCastException.
            t as Unit
            val ssid = viewModel.ssid.getFieldValue()
            val password = viewModel.password.getFieldValue()
            val currentSsid = viewModel.tokioModel.getFieldValue()?.ssid
            // True whenever the entered SSID differs from the current one, including when there is
            // no current model and currentSsid is null.
            val updateSsid = ssid != currentSsid
            when {
                // Example: if the entered and current SSID are both "Camp_1" and the password is
                // empty, the chain fails with SettingsNoChangesException. This check runs before
                // the empty-SSID check.
                ssid == currentSsid && password.isNullOrEmpty() -> Single.error<Unit>(
                    SettingsNoChangesException()
                )
                ssid.isNullOrEmpty() -> Single.error<Unit>(SettingsValidationException())
                else -> {
                    val currentModel = Ref.ObjectRef<TokioModel>()
                    // A null model ends the chain with NullPointerException before any service
                    // call. Otherwise the shared ref goes to the update steps.
                    viewModel.tokioModel.get()?.apply { currentModel.element = this }
                        ?: return@run Single.error<Unit>(NullPointerException())

                    val service = viewModel.tokioProductService

                    val updateNameSingle = if (!updateSsid) {
                        Single.just(Unit)
                    } else {
                        // Runs only when the SSID changed. Errors are replaced by the source that
                        // SsidUpdateFailure returns.
                        service.setName(ssid)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(Function1Adapter<SingleSource<Unit>>(0, SsidUpdateStep(viewModel, ssid, currentModel)))
                            .onErrorResumeNext(Function1Adapter<SingleSource<Unit>>(1, SsidUpdateFailure))
                    }

                    // Blank, not empty: a password of spaces passes the no-changes check above but
                    // skips setPassword, so an unchanged SSID goes straight to the disconnect.
                    val updatePasswordSingle = if (password.isNullOrBlank()) {
                        Single.just(Unit)
                    } else {
                        service.setPassword(password)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(Function1Adapter<SingleSource<Unit>>(2, PasswordUpdateStep(viewModel, password, currentModel)))
                            .doOnSuccess(Function1Consumer(0, PasswordUpdateSuccess(viewModel)))
                            .onErrorResumeNext(Function1Adapter<SingleSource<Unit>>(3, PasswordUpdateFailure))
                    }

                    // Index 3 ignores the name result and returns the password single, so that
                    // single is subscribed only after the name step succeeds. Index 2 then
                    // disconnects, and ConfirmChangesStep receives the SSID read before the
                    // update.
                    updateNameSingle
                        .flatMap(TokioSettingsFunction(3, updatePasswordSingle))
                        .flatMap(TokioSettingsFunction(2, viewModel))
                        .doOnSuccess(Function1Consumer(1, ConfirmChangesStep(viewModel, currentSsid)))
                }
            }
        }
        1 -> run {
            val viewModel = argument as CPTokioSettingsViewModel
            t as Unit
            // toList emits one list of four Unit values once all checks succeed. An error in any
            // check fails the whole result.
            Single.merge<Unit>(
                Single.create(ValidationOnSubscribe(viewModel, 0))
                    .map(Function1Adapter<Unit>(4, FieldsValidation(viewModel))),
                Single.create(ValidationOnSubscribe(viewModel, 1))
                    .map(Function1Adapter<Unit>(5, RegexValidation)),
                Single.create(ValidationOnSubscribe(viewModel, 2))
                    .map(Function1Adapter<Unit>(6, NoChangesValidation)),
                Single.create(ValidationOnSubscribe(viewModel, 3))
                    .map(Function1Adapter<Unit>(7, SsidTakenValidation))
            ).toList()
        }
        // The incoming value is ignored.
        2 -> (argument as CPTokioSettingsViewModel).tokioProductService.disconnect()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        else -> argument as Single<out Any>
    }
}
