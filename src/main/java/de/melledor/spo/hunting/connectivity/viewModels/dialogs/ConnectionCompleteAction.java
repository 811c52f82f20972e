/*
 * RxJava action that logs a fixed connection-state completion message at error level through
 * Timber each time it runs.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class ConnectionCompleteAction implements Action {
    @Override
    public final void run() {
        Timber.e("VM connectionState: onComplete");
    }
}
