/*
 * Holds one entry's fixed id and name, a mutable sort position and an observable visibility flag.
 */
package de.melledor.spo.hunting.shared.models.settings;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

public class EntrySettingsModel
	implements Comparable<EntrySettingsModel> {

	public final long id;
	public final String name;
	public int order;

	/**
	 * Starts true, and data-binding observers see later changes.
	 */
	public final ObservableField<Boolean> isVisible = new ObservableField<>(true);

	public EntrySettingsModel(long id, String name, int order){
		this.id = id;
		this.name = name;
		this.order = order;
	}

	/**
	 * Sorts ascending by order only; id and name are ignored, so two entries with equal order
	 * compare as 0.
	 */
	@Override
	public int compareTo(@NonNull EntrySettingsModel other) {
		return Integer.compare(this.order, other.order);
	}
}
