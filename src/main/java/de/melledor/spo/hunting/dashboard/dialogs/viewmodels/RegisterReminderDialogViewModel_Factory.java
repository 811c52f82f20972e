/*
 * Factory whose get() builds a new RegisterReminderDialogViewModel with its no-argument
 * constructor on every call.
 */
package de.melledor.spo.hunting.dashboard.dialogs.viewmodels;

import dagger.internal.Factory;

public final class RegisterReminderDialogViewModel_Factory implements Factory {
    static {
        new RegisterReminderDialogViewModel_Factory();
    }

    @Override
    public final Object get() {
        return new RegisterReminderDialogViewModel();
    }
}
