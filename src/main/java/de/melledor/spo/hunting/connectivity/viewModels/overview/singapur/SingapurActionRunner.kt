/*
 * Wraps a side effect as an RxJava Action. Kind 0 marks the CPOverviewSingapurViewModel as needing
 * a password change; other kinds invoke target as an optional callback, doing nothing if it is
 * null.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur

import io.reactivex.functions.Action

class SingapurActionRunner(private val kind: Int, private val target: Any?) :
    Action {
    override fun run() {
        when (kind) {
            0x0 -> {
                (target as CPOverviewSingapurViewModel).isPasswordChangeRequired.set(true)
            }
            else -> {
                (target as ((() -> Unit)?))?.invoke()
            }
        }
    }
}
