/*
 * Ends the update when a batch of promises rejects. Both kinds cast the rejection to OneReject and
 * report success to the listener, and any kind other than 0 first logs it.
 */
package de.melledor.spo.hunting.shared.data

import org.jdeferred.FailCallback
import org.jdeferred.multiple.OneReject
import timber.log.Timber

class AssetsUpdateFailCallback<T>(
    val owner: AssetsUpdater,
    val kind: Int
) : FailCallback<T> {
    override fun onFail(o: T) {
        when(kind) {
            0 -> {
                val multisRes = o as OneReject
                owner.listener?.onUpdateSuccess()
            }
            else -> {
                val multisRes = o as OneReject
                Timber.e("assets update failed : $multisRes")
                owner.listener?.onUpdateSuccess()
            }
        }
    }
}
