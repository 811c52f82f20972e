/*
 * Runs one completion action when a jdeferred promise settles, whether it was resolved or
 * rejected; the state and both results are ignored. Index 0 reloads groups through a
 * BallisticRootFragment's main view model, index 1 ends a Command, and every other index resets a
 * NewLocationViewModel. The payload is cast to the type its index expects, so a mismatched pair
 * throws ClassCastException.
 */
package de.melledor.spo.hunting.ballistic.fragments;

import android.os.Handler;
import android.os.Looper;

import de.melledor.spo.hunting.command.deferred.Command;
import de.melledor.spo.hunting.command.shared.models.CommandStateType;
import de.melledor.spo.hunting.forecast.viewmodels.NewLocationViewModel;

import kotlin.Unit;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.Promise;

// Shared completion callback; the index selects which owner's action runs.
public final class AlwaysCallbackDispatcher implements AlwaysCallback {
    public final int index;
    public final Object payload;

    public AlwaysCallbackDispatcher(int index, Object payload) {
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void onAlways(Promise.State state, Object resolved, Object rejected) {
        switch (index) {
            case 0:
                BallisticRootFragment fragment = (BallisticRootFragment) this.payload;
                fragment.mainViewModel.loadGroupsCommand.execute(Unit.INSTANCE);
                return;
            case 1:
                Command command = (Command) this.payload;
                // Posting to the main looper runs the state change and the flag reset on the UI
                // thread, whatever thread settled the promise, and listeners see Finished before
                // isExecuting turns false.
                new Handler(Looper.getMainLooper())
                        .post(() -> {
                            command.stateChanged.invoke(CommandStateType.Finished);
                            command.isExecuting.set(false);
                        });
                return;
            default:
                NewLocationViewModel.resetState((NewLocationViewModel) this.payload);
        }
    }
}
