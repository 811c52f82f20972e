/*
 * Serves as both the command finished handler and the RxJava Consumer for DiaryEntriesFragment,
 * reaching into the fragment's binding, navigator and view model directly. The fragment creates
 * instances with actionType 0 for cancel edit and register reminder results. It uses actionType 1
 * for confirm deletion and register reminder errors.
 */
package de.melledor.spo.hunting.diary.fragments.tabs;

import com.google.android.material.snackbar.Snackbar;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.deferred.EventHandler;
import de.melledor.spo.hunting.dashboard.dialogs.models.RegisterReminderModel;
import de.melledor.spo.hunting.shared.exceptions.NoRegisterReminderException;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

// Command and register reminder reactions of DiaryEntriesFragment; the action type selects the reaction.
public final class DiaryEntriesCallback implements EventHandler, Consumer {

    public final int actionType;
    public final DiaryEntriesFragment fragment;

    public DiaryEntriesCallback(DiaryEntriesFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public void handle(Object args) {

        // Type 0 shows the cancel text; every other type shows the shared message.
        switch (actionType) {
            case 0:
                Unit unit = (Unit) args;
                Snackbar.make(fragment.binding.coordinatorLayout, fragment
                        .getString(R.string.cancel), Snackbar.LENGTH_SHORT).show();
                break;

            default:
                Unit unit2 = (Unit) args;
                Snackbar.make(fragment.binding.coordinatorLayout, fragment
                        .getString(R.string.diary_entry_shared_message), Snackbar.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void accept(Object params) {
        Throwable t;
        switch (actionType) {
            case 0:
                RegisterReminderModel model = (RegisterReminderModel) params;
                // Once the fragment's state is saved, the reminder is dropped rather than
                // postponed.
                if (!fragment.isStateSaved()) {
                    fragment.navigator.showRegisterReminder(model);
                }
                break;

            default:

                t = (Throwable) params;
                // Only a NoRegisterReminderException leads to the rating check, and the rating
                // opens only if shouldShowRating agrees for the current time in milliseconds.
                if (!fragment.isStateSaved() && t instanceof NoRegisterReminderException) {

                    if (fragment.viewModel.getAppRating().shouldShowRating(System.currentTimeMillis())) {
                        fragment.navigator.showRating();
                    }
                }

                // Reached for every error, whether or not a rating was shown, so on this path the
                // rating flag is always reset to false.
                fragment.viewModel.getAppRating().getPreferenceHelper().putBoolean("huntingapp:rating.settings.ratingFlag", false);
                break;
        }
    }
}
