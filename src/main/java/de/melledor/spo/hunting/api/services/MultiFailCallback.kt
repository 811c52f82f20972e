/*
 * Routes a jdeferred failure to one of several handlers chosen by kind, with arg holding the
 * object that handler acts on. Each branch casts arg, and most also cast result, so a kind paired
 * with the wrong arg throws a ClassCastException inside onFail.
 */
package de.melledor.spo.hunting.api.services

import android.os.Handler
import android.os.Looper
import de.melledor.spo.hunting.command.deferred.Command
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.data.exceptions.RefreshTokenException
import de.melledor.spo.hunting.data.promise.DeferredRecover
import de.melledor.spo.hunting.domain.models.login.LoginSteps
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.login.viewmodels.LoginViewModel
import io.reactivex.CompletableEmitter
import org.jdeferred.FailCallback
import timber.log.Timber

// Fail callback shared by several callers: kind selects the behaviour, arg holds the captured value.
class MultiFailCallback(
    val kind: Int,
    val arg: Any
) : FailCallback<Any?> {
    override fun onFail(result: Any?) {
        when(kind) {
            0 -> (arg as IUserProvider).let { provider ->
                (result as? Throwable)?.let { throwable ->
                    when(throwable) {
                        is RefreshTokenException -> {
                            provider.logout()
                        }
                        else -> return@let
                    }
                }
                // The return@let in the else branch leaves only the inner let, and this return
                // ends onFail. As a result, only a RefreshTokenException logs the provider out,
                // and every other result is ignored.
                return
            }
            1 -> (arg as Command<*, *>).also { command ->
                (result as Throwable).also { throwable ->
                    Timber.e(throwable)
                    // onError is posted to the main looper, so it runs on the main thread whatever
                    // thread delivers the failure.
                    Handler(Looper.getMainLooper()).post {
                        command.onError(throwable)
                    }
                }
            }
            2 -> {
                val invoke = arg as (Throwable) -> Unit
                val th = result as Throwable
                invoke(th)
            }
            3 -> (arg as DeferredRecover<Any?, Any?, Any?>).apply {
                try {
                    recoveryCallback?.apply {
                        // If recover throws, the catch swallows the error and the original failure
                        // is rejected; a null recoveryCallback also ends in reject(result).
                        resolve(recover(result))
                        return
                    }
                } catch (ignore: Throwable) {
                }
                reject(result)
            }
            4 -> (arg as LoginViewModel).also { model ->
                model.steps.setFieldValue(LoginSteps.Login)
            }
            else -> (arg as CompletableEmitter).also { emitter ->
                result as Throwable
                // RxJava sends onError on a disposed emitter to its global error handler, so this
                // check drops failures that nothing is listening to.
                if (!emitter.isDisposed) {
                    emitter.onError(result)
                }
            }
        }
    }
}
