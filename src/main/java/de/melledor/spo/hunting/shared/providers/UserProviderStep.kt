/*
 * Implements several jdeferred callbacks and a Play services task listener in one class, choosing
 * the behaviour by kind and casting owner to whatever the caller passed. The filter stores granted
 * tokens through UserProvider. The done pipe leads from stored tokens to the privacy policy and
 * then the login step, and the fail pipe maps errors to a login step. onComplete instead treats
 * owner as an RxJava SingleEmitter.
 */
package de.melledor.spo.hunting.shared.providers

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.data.exceptions.RefreshTokenException
import de.melledor.spo.hunting.domain.models.login.LoginSteps
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicyReceiver
import de.melledor.spo.hunting.domain.models.user.UserTokenModel
import de.melledor.spo.hunting.settings.models.NotificationsSettingsModel

import io.reactivex.SingleEmitter

import java.net.UnknownHostException

import org.jdeferred.DoneFilter
import org.jdeferred.DonePipe
import org.jdeferred.FailPipe
import org.jdeferred.Promise

class UserProviderStep(private val kind: Int, private val owner: Any?) : DoneFilter<Any?, Any?>,
        DonePipe<Any?, LoginSteps, Throwable, Int>,
        FailPipe<Throwable, LoginSteps, Throwable, Int>,
        OnCompleteListener<Any?> {

    /**
     * Kinds 0 and 1 return the updated UserModel, and kind 2 returns true for refreshAccessToken.
     * Any other kind, as used with kind 3, expects a UserVerificationPipe owner.
     */
    override fun filterDone(result: Any?): Any {
        return when (kind) {
            0 -> {
                (owner as UserProvider).storeTokens(result as UserTokenModel)
            }
            1 -> {
                (owner as UserProvider).storeTokens(result as UserTokenModel)
            }
            2 -> {
                (owner as UserProvider).storeTokens(result as UserTokenModel)
                true
            }
            else -> {
                (owner as UserVerificationPipe).provider.storeTokens(result as UserTokenModel)
            }
        }
    }

    override fun pipeDone(result: Any?): Promise<LoginSteps, Throwable, Int> {
        return when (kind) {
            // Kind 0 receives the stored UserModel, fetches the privacy policy and pipes it into a
            // kind 2 step, whose else branch passes it to resolveLoginStep.
            0 -> {
                (owner as UserProvider).getPrivacyPolicy()
                        .then(UserProviderStep(2, owner) as DonePipe<PrivacyPolicyReceiver, LoginSteps, Throwable, Int>)
            }
            else -> {
                (owner as UserProvider).resolveLoginStep(result as PrivacyPolicyReceiver)
            }
        }
    }

    override fun pipeFail(result: Throwable?): Promise<LoginSteps, Throwable, Int> {
        return when (result) {
            is RefreshTokenException -> Deferred<LoginSteps, Throwable, Int>().resolve(LoginSteps.Login)
            is UnknownHostException -> Deferred<LoginSteps, Throwable, Int>().resolve(LoginSteps.Finished)
            else -> (owner as UserProvider).resolveLoginStep(PrivacyPolicyReceiver())
        }
    }

    override fun onComplete(it: Task<Any?>) {
        // A successful task yields its result as the identifier, falling back to an empty string
        // when the result is null. A failure without an exception is reported as a
        // RuntimeException.
        val emitter = owner as SingleEmitter<Any?>
        when {
            it.isSuccessful -> {
                emitter.onSuccess(NotificationsSettingsModel(
                        identifier = it.result as String? ?: ""
                ))
            }
            else -> emitter.onError(it.exception ?: RuntimeException("getTokenException"))
        }
    }
}
