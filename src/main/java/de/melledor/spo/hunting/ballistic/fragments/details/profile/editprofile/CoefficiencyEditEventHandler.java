/*
 * Receives events from the coefficient edit view model's reset command and acts on the fragment it
 * holds; the kind chosen at construction picks the branch.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import com.google.android.material.snackbar.Snackbar;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.deferred.EventHandler;

public final class CoefficiencyEditEventHandler
implements EventHandler {
    public final int kind;
    public final CoefficiencyEditFragment fragment;

    @Override
    public final void handle(Object objectEvent) {
        // kind 0: command finished, hand the edited model to the parent; otherwise it failed
        if (this.kind == 0) {
            Void void_ = (Void)objectEvent;
            // The event payload is ignored; the parent gets whatever toParameterModel builds from
            // the view model's values at this moment.
            this.fragment.callback.onCoefficientEdit(this.fragment.viewModel.toParameterModel());
        } else {
            Throwable throwable = (Throwable)objectEvent;
            int n = CoefficiencyEditFragment.DEFAULT_ZERO;
            // The failure branch shows a short snackbar on the fragment's root view and does not
            // pass the throwable on.
            Snackbar.make(this.fragment.binding.getRoot(), R.string.ballistic_profile_saved, Snackbar.LENGTH_SHORT).show();
        }
    }

    public CoefficiencyEditEventHandler(CoefficiencyEditFragment coefficiencyEditFragment, int n) {
        this.kind = n;
        this.fragment = coefficiencyEditFragment;
    }
}
