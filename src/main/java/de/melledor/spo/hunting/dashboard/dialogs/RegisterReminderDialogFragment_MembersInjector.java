package de.melledor.spo.hunting.dashboard.dialogs;

import dagger.MembersInjector;

public final class RegisterReminderDialogFragment_MembersInjector
        implements MembersInjector<RegisterReminderDialogFragment> {
}
