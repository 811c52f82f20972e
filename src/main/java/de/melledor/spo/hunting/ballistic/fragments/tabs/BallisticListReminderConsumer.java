/*
 * Handles both outcomes of a register-reminder stream for BallisticListFragment, with one instance
 * per branch chosen by type. On a value it shows the register reminder dialog. On an error it may
 * show the rating dialog and then clears a rating preference flag.
 */
package de.melledor.spo.hunting.ballistic.fragments.tabs;

import de.melledor.spo.hunting.dashboard.dialogs.RegisterReminderDialogFragment;
import de.melledor.spo.hunting.dashboard.dialogs.models.RegisterReminderModel;
import de.melledor.spo.hunting.rating.dialogs.RatingDialogFragment;
import de.melledor.spo.hunting.shared.exceptions.NoRegisterReminderException;

import io.reactivex.functions.Consumer;

public final class BallisticListReminderConsumer implements Consumer {

    // 0 shows the register reminder, any other value handles the reminder error
    public final int type;
    public final BallisticListFragment fragment;

    public BallisticListReminderConsumer(BallisticListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        switch (type) {
            case 0: {
                RegisterReminderModel model = (RegisterReminderModel)o;

                // show() commits a fragment transaction, which the FragmentManager rejects once
                // state is saved, so in that case the reminder is silently dropped.
                if (!fragment.isStateSaved()) {
                    RegisterReminderDialogFragment.Companion.newInstance(model)
                            .show(fragment.getChildFragmentManager(), RegisterReminderDialogFragment.Companion.getTAG());
                }
                return;
            }
            default: {
                Throwable e = (Throwable)o;

                // All three conditions must hold: state not saved, the error is a
                // NoRegisterReminderException, and the rating helper accepts the current time in
                // milliseconds. Any other error only reaches the flag reset below.
                if (!fragment.isStateSaved() && e instanceof NoRegisterReminderException && fragment.viewModel.getAppRating().shouldShowRating(System.currentTimeMillis())) {
                    new RatingDialogFragment().show(fragment.getChildFragmentManager(), RatingDialogFragment.TAG);
                }

                // Runs on every error, whether or not the rating dialog was shown.
                fragment.viewModel.getAppRating().getPreferenceHelper().putBoolean("huntingapp:rating.settings.ratingFlag", false);
                return;
            }
        }
    }
}
