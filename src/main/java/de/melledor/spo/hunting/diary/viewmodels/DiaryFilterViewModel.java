/*
 * Binds the diary's entry-type filter to the UI. The constructor loads the saved filter set into a
 * bindable value, and the view edits that set. Running the filter command writes the set back to
 * the settings and returns the settings' promise.
 */
package de.melledor.spo.hunting.diary.viewmodels;

import de.melledor.spo.hunting.command.relay.RelayCommand;
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType;
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject;
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryFilterSettings;
import de.melledor.spo.hunting.shared.providers.settings.DiaryFilterSettings;

import java.util.EnumSet;

import javax.inject.Inject;

import org.jdeferred.Promise;

public class DiaryFilterViewModel
{
	// region Properties

	public final BindableObject<EnumSet<DiaryEntryType>> entryTypes = new BindableObject<>(EnumSet.noneOf(DiaryEntryType.class));

	// endregion

	// region Fields

	public final IDiaryFilterSettings settings;

	// endregion

	// region Commands

	public RelayCommand<Void, Void> filterCommand;

	// endregion

	// region Constructor

	@Inject
	public DiaryFilterViewModel(DiaryFilterSettings diaryFilterSettings)
	{
		// The lambda reads settings only when executed, which can only happen after the
		// constructor has assigned the field below.
		this.filterCommand = new RelayCommand(parameter -> updateFilterSettings());

		this.settings = diaryFilterSettings;
		this.entryTypes.setValue(diaryFilterSettings.getEntryTypeFilter());
	}

	// endregion

	// region Private

	private Promise<Void, Throwable, Integer> updateFilterSettings()
	{
		// Saves whatever set the bindable holds at execution time, that is, the view's latest
		// edits, and hands back the settings' promise for completion or failure.
		return this.settings.setEntryTypeFilter(this.entryTypes.value);
	}

	// endregion
}
