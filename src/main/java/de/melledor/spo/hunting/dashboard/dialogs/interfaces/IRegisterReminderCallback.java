package de.melledor.spo.hunting.dashboard.dialogs.interfaces;

public interface IRegisterReminderCallback {
    /**
     * Implementations react once the user confirms the reminder.
     */
    void onReminderConfirmed();
}
