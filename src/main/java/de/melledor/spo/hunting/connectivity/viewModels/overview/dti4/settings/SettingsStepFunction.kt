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
     * Kinds 0 to 2 require target to be a CPDti4SettingsViewModel. Every branch ignores the
     * incoming value t.
     */
    override fun apply(t: Any): Single<*> {
        return when (kind) {
            0 -> {
                val viewModel = target as CPDti4SettingsViewModel
                val newSsid = viewModel.ssid.getFieldValue()
                val newPassword = viewModel.password.getFieldValue()
                val currentSsid = viewModel.model.getFieldValue()?.ssid

                // This is the case if no changes were made at all
                if (newSsid == currentSsid && newPassword.isNullOrEmpty()) {
                    Single.error<Unit>(SettingsNoChangesException())
                } else if (newSsid.isNullOrEmpty()) {
                    Single.error<Unit>(SettingsValidationException())
                } else {
                    // One holder is passed to both the SSID and the password callbacks. It starts
                    // out holding the loaded model.
                    val currentModel = Ref.ObjectRef<Dti4Model>()
                    val model = viewModel.model.get()
                    if (model != null) {
                        currentModel.element = model

                        val ssidValueChanged = newSsid != currentSsid
                        val connectedProductService = viewModel.connectedProductService

                        val ssidProgressSingle =
                            if (!ssidValueChanged) {
                                // An unchanged SSID makes no device call and just emits Unit.
                                Single.just(Unit)
                            } else {
                                connectedProductService.setWifiName(newSsid)
                                    .flatMap(
                                        Mapper(
                                            3,
                                            `CPDti4SettingsViewModel$confirmChanges$ssidSingle$1`(
                                                viewModel,
                                                newSsid,
                                                currentModel
                                            )
                                        )
                                    )
                                    .onErrorResumeNext(
                                        Mapper(4, `CPDti4SettingsViewModel$confirmChanges$ssidSingle$2`.INSTANCE)
                                    )
                            }

                        // This uses isNullOrBlank rather than isNullOrEmpty, so a whitespace-only
                        // password is never sent.
                        val passwordProgressSingle =
                            if (newPassword.isNullOrBlank()) {
                                Single.just(Unit)
                            } else {
                                connectedProductService.setNewPassword(newPassword)
                                    .flatMap(
                                        Mapper(
                                            5,
                                            `CPDti4SettingsViewModel$confirmChanges$passwordSingle$1`(
                                                viewModel,
                                                newPassword,
                                                currentModel
                                            )
                                        )
                                    )
                                    .onErrorResumeNext(
                                        Mapper(6, `CPDti4SettingsViewModel$confirmChanges$passwordSingle$2`.INSTANCE)
                                    )
                            }

                        // The password single is subscribed only after the SSID step succeeds.
                        // Kind 3 returns it unchanged and discards the SSID result.
                        ssidProgressSingle.flatMap(SettingsStepFunction(3, passwordProgressSingle))
                            .map(SingleResultFunction(8))
                            .doOnSuccess(ActionConsumer(`CPDti4SettingsViewModel$confirmChanges$3`(viewModel, currentSsid)))
                    } else {
                        // With no model loaded, the flow fails with NullPointerException and
                        // nothing is sent to the product.
                        Single.error<Unit>(NullPointerException())
                    }
                }
            }
            1 -> {
                val viewModel = target as CPDti4SettingsViewModel
                viewModel.connectedProductService.factoryReset()
                    .flatMap(Mapper(1, `CPDti4SettingsViewModel$factoryReset$1`(viewModel)))
                    .onErrorResumeNext(Mapper(2, `CPDti4SettingsViewModel$factoryReset$2`(viewModel)))
            }
            2 -> {
                val viewModel = target as CPDti4SettingsViewModel
                // Kind 0 sets validationStarted as a side effect the first time it is subscribed.
                val fieldsValidationSingle = Single.create(ValidationOnSubscribe(viewModel, 0))
                    .map(Mapper(7, `CPDti4SettingsViewModel$validate$fieldsValidationSingle$2`(viewModel)))
                val regexValidationSingle = Single.create(ValidationOnSubscribe(viewModel, 1))
                    .map(Mapper(8, `CPDti4SettingsViewModel$validate$regexValidationSingle$2`.INSTANCE))
                val noChangesValidationSingle = Single.create(ValidationOnSubscribe(viewModel, 2))
                    .map(Mapper(9, `CPDti4SettingsViewModel$validate$noChangesValidationSingle$2`.INSTANCE))
                val ssidTakenValidationSingle = Single.create(ValidationOnSubscribe(viewModel, 3))
                    .map(Mapper(10, `CPDti4SettingsViewModel$validate$ssidTakenValidationSingle$2`.INSTANCE))
                // Merged results arrive in completion order, not argument order. toList emits only
                // after all four succeed, and any error fails the whole list.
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
