/*
 * Maps entry settings by their id, starting empty or filled from a collection.
 */
package de.melledor.spo.hunting.shared.models.settings;

import java.util.Collection;
import java.util.HashMap;

public class EntriesSettingsSet
	extends HashMap<Long, EntrySettingsModel> {

	public EntriesSettingsSet() {}

	/**
	 * Entries that share an id collapse, and the later one in iteration order wins.
	 */
	public EntriesSettingsSet(Collection<? extends EntrySettingsModel> collection) {
		for (EntrySettingsModel value : collection)
			this.put(value.id, value);
	}
}
