/*
 * Picks a Single for one settings flow by kind, casting target to the type that kind needs. For
 * confirming, it compares the entered SSID and password with the current model and fails early
 * when nothing changed or the SSID is empty. Otherwise it builds an SSID update and a password
 * update, using Single.just(Unit) for each one that is not needed. Both update steps share one Ref
 * holding the current model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import de.melledor.spo.hunting.ballistic.viewmodels.SingleResultFunction
import de.melledor.spo.hunting.connectivity.exceptions.SettingsNoChangesException
import de.melledor.spo.hunting.connectivity.exceptions.SettingsValidationException
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.core.extensions.getFieldValue
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Builds the settings flows of [CPDti4SettingsViewModel]: 0 confirms the changes, 1 runs a
 * factory reset, 2 validates the input and any other kind continues with the given single.
 */
class SettingsStepFunction(val kind: Int, val target: Any) : Function<Any, Single<*>> {

    /**
     * The input t is ignored. Target must be a CPDti4SettingsViewModel for kinds 0 to 2 and a
     * Single otherwise, or the cast throws.
     */
    override fun apply(t: Any): Single<*> {
        return when (kind) {
            0 -> {
                val viewModel = target as CPDti4SettingsViewModel
                val newSsid = viewModel.ssid.getFieldValue()
                val newPassword = viewModel.password.getFieldValue()
                // Null when the view model holds no model yet.
                val currentSsid = viewModel.model.getFieldValue()?.ssid

                // This is the case if no changes were made at all
                if (newSsid == currentSsid && newPassword.isNullOrEmpty()) {
                    // The check also covers null values: with no model and a null SSID field,
                    // newSsid equals currentSsid, so an empty password gives this error before the
                    // empty-SSID check runs.
                    Single.error<Unit>(SettingsNoChangesException())
                } else if (newSsid.isNullOrEmpty()) {
                    // Reached, for example, when a password was typed but the SSID field was
                    // cleared.
                    Single.error<Unit>(SettingsValidationException())
                } else {
                    // One holder passed to both update steps, so both work on the same current
                    // model.
                    val currentModel = Ref.ObjectRef<Dti4Model>()
                    val model = viewModel.model.get()
                    // A missing model becomes an error on the returned Single rather than a thrown
                    // exception.
                    if (model != null) {
                        currentModel.element = model

                        val ssidValueChanged = newSsid != currentSsid
                        val connectedProductService = viewModel.service

                        val ssidProgressSingle =
                            if (!ssidValueChanged) {
                                Single.just(Unit)
                            } else {
                                // A successful update continues in SsidUpdateStep, and an error is
                                // replaced by the result of SsidUpdateErrorStep, so a failed SSID
                                // change does not fail the chain here.
                                connectedProductService.updateDti4Ssid(newSsid)
                                    .flatMap(
                                        Mapper(
                                            3,
                                            SsidUpdateStep(
                                                viewModel,
                                                newSsid,
                                                currentModel
                                            )
                                        )
                                    )
                                    .onErrorResumeNext(
                                        Mapper(4, SsidUpdateErrorStep)
                                    )
                            }

                        val passwordProgressSingle =
                            if (newPassword.isNullOrBlank()) {
                                Single.just(Unit)
                            } else {
                                connectedProductService.updateDti4Password(newPassword)
                                    .flatMap(
                                        Mapper(
                                            5,
                                            PasswordUpdateStep(
                                                viewModel,
                                                newPassword,
                                                currentModel
                                            )
                                        )
                                    )
                                    .onErrorResumeNext(
                                        Mapper(6, PasswordUpdateErrorStep)
                                    )
                            }

                        // The nested kind 3 just returns passwordProgressSingle, so the password
                        // update is subscribed only after the SSID step succeeds.
                        // ConfirmChangesStep runs only on success, with the SSID that was entered.
                        ssidProgressSingle.flatMap(SettingsStepFunction(3, passwordProgressSingle))
                            .map(SingleResultFunction(8))
                            .doOnSuccess(ActionConsumer<Any> { ConfirmChangesStep(viewModel, newSsid)(Unit) })
                    } else {
                        Single.error<Unit>(NullPointerException())
                    }
                }
            }
            1 -> {
                val viewModel = target as CPDti4SettingsViewModel
                // Errors from the reset request or from ResetProductStep go to
                // ResetAfterSocketErrorStep.
                viewModel.service.dti4FactoryReset()
                    .flatMap(Mapper(1, ResetProductStep(viewModel)))
                    .onErrorResumeNext(Mapper(2, ResetAfterSocketErrorStep(viewModel)))
            }
            2 -> {
                val viewModel = target as CPDti4SettingsViewModel
                // Each check is its own Single: ValidationOnSubscribe kinds 0 to 3, each mapped by
                // its matching step.
                val fieldsValidationSingle = Single.create(ValidationOnSubscribe(viewModel, 0))
                    .map(Mapper(7, ValidateFieldsStep(viewModel)))
                val regexValidationSingle = Single.create(ValidationOnSubscribe(viewModel, 1))
                    .map(Mapper(8, RegexValidationStep))
                val noChangesValidationSingle = Single.create(ValidationOnSubscribe(viewModel, 2))
                    .map(Mapper(9, NoChangesValidationStep))
                val ssidTakenValidationSingle = Single.create(ValidationOnSubscribe(viewModel, 3))
                    .map(Mapper(10, SsidTakenValidationStep))
                // Merge subscribes to all four, and toList emits once after every one has
                // succeeded, so any single error fails the whole validation.
                Single.merge(
                    fieldsValidationSingle,
                    regexValidationSingle,
                    noChangesValidationSingle,
                    ssidTakenValidationSingle
                ).toList()
            }
            else -> target as Single<*>
        }
    }
}
