package de.melledor.spo.hunting.forecast.viewmodels;

import de.melledor.spo.hunting.command.deferred.UiThreadDoneCallback;
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel;

/**
 * Done callback that finishes deleting a settings entry. It holds the view model and the entry to
 * remove.
 */
class DeleteEntryCallback extends UiThreadDoneCallback {
    private final ForecastSettingsViewModel viewModel;

    private final EntrySettingsModel entry;


    @Override
    public final void handleDone(Object p0) {
        Boolean result = (Boolean)p0;
        // Removal uses equals, so the first equal entry is removed; an entry not in the list
        // leaves it unchanged. The observable list notifies bound views.
        this.viewModel.settingsEntries.remove(this.entry);
        // Runs after the removal, with a null argument. The command wraps ForecastSettingsCommand
        // tag 2.
        this.viewModel.clearCommand.execute(null);
    }

    public DeleteEntryCallback(ForecastSettingsViewModel viewModel, EntrySettingsModel entry) {
        super();
        this.viewModel = viewModel;
        this.entry = entry;
    }

}
