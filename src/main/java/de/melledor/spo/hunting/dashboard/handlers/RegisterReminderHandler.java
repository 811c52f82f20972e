/*
 * Click handler contract with separate save and cancel methods, each receiving the clicked View.
 */
package de.melledor.spo.hunting.dashboard.handlers;

import android.view.View;

public interface RegisterReminderHandler {
    void onSaveClick(View view);

    void onCancelClick(View view);
}
