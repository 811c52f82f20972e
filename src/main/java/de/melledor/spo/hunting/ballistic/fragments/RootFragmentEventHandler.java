/*
 * Handles the result of the add-to-groups command set up by BallisticRootFragment. handle casts
 * the resolved value to TaskResult, logs one analytics event per succeeded item via accept, and,
 * when any item failed and the fragment is still added, shows a long error snackbar. A null result
 * does nothing.
 */
package de.melledor.spo.hunting.ballistic.fragments;

import android.view.View;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.google.android.material.snackbar.Snackbar;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.deferred.EventHandler;
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent;
import de.melledor.spo.hunting.shared.helpers.TaskResult;

public final class RootFragmentEventHandler implements EventHandler, Consumer {
	public final BallisticRootFragment fragment;

	public RootFragmentEventHandler(BallisticRootFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void handle(Object resolved) {
		TaskResult result = (TaskResult) resolved;

		if (result != null) {
			// forEach passes each success item to accept on this same object, so three successes
			// give three EntryDeleted events.
			Stream.of(result.getSuccess()).forEach(this);
			// isAdded is checked before getActivity and getString, which need an attached
			// fragment; successes are still tracked when it is detached.
			if (fragment.isAdded() && result.getFailed().size() > 0) {
				View view = fragment.getActivity().findViewById(R.id.coordinator);
				// Falls back to this fragment's own coordinator when the activity has none.
				if (view == null) {
					view = fragment.binding.coordinator;
				}

				Snackbar.make(view, fragment.getString(R.string.ballistic_errorOnAdd), Snackbar.LENGTH_LONG)
						.show();
			}
		}
	}

	@Override
	public final void accept(Object data) {
		// The item itself is ignored; only the count of calls matters.
		this.fragment.analyticsProvider.trackEventWithParams(BallisticEvent.EntryDeleted.INSTANCE);
	}
}
