/*
 * Builds the RxJava chains behind the Singapur settings screen, chosen by kind: 0 saves a changed
 * ssid and password, 1 runs a factory reset, 2 runs four validation checks, and any other kind
 * hands back the target as the next Single. Kinds 0 to 2 cast the target to
 * CPSingapurSettingsViewModel and use its service and fields. The other kinds treat the target
 * itself as a Single, which is how kind 3 chains the prepared password step after the ssid step.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import de.melledor.spo.hunting.ballistic.viewmodels.SingleResultFunction
import de.melledor.spo.hunting.connectivity.exceptions.SettingsNoChangesException
import de.melledor.spo.hunting.connectivity.exceptions.SettingsValidationException
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.core.extensions.getFieldValue

import io.reactivex.Single
import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

class SettingsChainFunction(
    private val kind: Int,
    private val target: Any
) : Function<Any, Single<*>> {
    /**
     * No kind reads t; only kind and target decide the returned Single.
     */
    override fun apply(t: Any): Single<*> {
        return when (kind) {
            0 -> with(target as CPSingapurSettingsViewModel) {
                val newSsid = ssid.getFieldValue()
                val newPassword = password.getFieldValue()

                val currentModel = productModel.getFieldValue()
                val currentSsid = currentModel?.ssid

                // Example: with current ssid "Hut1", entering "Hut1" and no password gives the
                // no-changes error, while an empty ssid gives the validation error.
                if (newSsid == currentSsid && newPassword.isNullOrEmpty()) {
                    // nothing to change
                    return Single.error<Unit>(SettingsNoChangesException())
                } else if (newSsid.isNullOrEmpty()) {
                    // ssid has to be specified
                    return Single.error<Unit>(SettingsValidationException())
                }

                // This holder is shared by SsidSingleFunction and PasswordSingleFunction, so both
                // steps work on the same model reference.
                val currentModelRef = Ref.ObjectRef<SingapurModel>()
                // A missing model ends the chain with a NullPointerException before any service
                // call.
                val model = productModel.get() ?: return Single.error<Unit>(NullPointerException())
                currentModelRef.element = model

                val setupSsid = if (newSsid == currentSsid) {
                    // nothing to change
                    Single.just(Unit)
                } else {
                    // Errors from the ssid update go through SsidErrorHandler, whose adapter kind
                    // requires it to return a SingleSource.
                    service.updateSingapurSsid(newSsid)
                        .flatMap(
                            Function1Adapter(
                                5,
                                SsidSingleFunction(currentModelRef, newSsid, this)
                            )
                        )
                        .onErrorResumeNext(
                            Function1Adapter(6, SsidErrorHandler)
                        )
                }

                // A blank password skips this step, while the no-changes check above treats only a
                // null or empty password as unchanged.
                val setupPassword = if (newPassword.isNullOrBlank()) {
                    // nothing to change
                    Single.just(Unit)
                } else {
                    // The result is mapped to Unit so both branches yield the same type; failures
                    // are resumed by PasswordErrorHandler.
                    service.updateSingapurPassword(newPassword)
                        .flatMap(
                            Function1Adapter(
                                7,
                                PasswordSingleFunction(this, newPassword, currentModelRef)
                            )
                        )
                        .map { }
                        .onErrorResumeNext(
                            Function1Adapter(8, PasswordErrorHandler)
                        )
                }

                // The password step is subscribed only once the ssid step succeeds. The success
                // callback gets the newly set ssid.
                setupSsid.flatMap(SettingsChainFunction(3, setupPassword))
                    .map(SingleResultFunction(9))
                    .doOnSuccess { ConfirmChangesCallback(this, newSsid).invoke(Unit) }
            }

            // The reset result goes to FactoryResetFunction and any error to
            // FactoryResetErrorHandler, both given this view model.
            1 -> with(target as CPSingapurSettingsViewModel) {
                service.singapurFactoryReset()
                    .flatMap(Function1Adapter(9, FactoryResetFunction(this)))
                    .onErrorResumeNext(Function1Adapter(10, FactoryResetErrorHandler(this)))
            }

            2 -> with(target as CPSingapurSettingsViewModel) {
                // Each check is a Single built from ValidationSingleOnSubscribe with kinds 0 to 3,
                // whose Boolean is then mapped by its matching validation function.
                val fieldsValidationSingle = Single.create(ValidationSingleOnSubscribe(this, 0))
                    .map(Function1Adapter(1, FieldsValidationFunction(this)))
                val regexValidationSingle = Single.create(ValidationSingleOnSubscribe(this, 1))
                    .map(Function1Adapter(2, RegexValidationFunction))
                val noChangesValidationSingle = Single.create(ValidationSingleOnSubscribe(this, 2))
                    .map(Function1Adapter(3, NoChangesValidationFunction))
                val ssidTakenValidationSingle = Single.create(ValidationSingleOnSubscribe(this, 3))
                    .map(Function1Adapter(4, SsidTakenValidationFunction))

                // Merge emits each result as it completes and toList gathers all four into one
                // Single that succeeds only if every check succeeds; an error from any check fails
                // it.
                Single.merge(
                    fieldsValidationSingle,
                    regexValidationSingle,
                    noChangesValidationSingle,
                    ssidTakenValidationSingle
                ).toList()
            }

            // continues with the password step once the ssid step is done
            else -> target as Single<*>
        }
    }
}
