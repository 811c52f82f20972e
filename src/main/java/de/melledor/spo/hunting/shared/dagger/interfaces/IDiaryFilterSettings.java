/*
 * Reads and stores the set of diary entry types used as a filter; the setter's promise carries no
 * value.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces;

import de.melledor.spo.hunting.diary.models.api.DiaryEntryType;

import java.util.EnumSet;

import org.jdeferred.Promise;

public interface IDiaryFilterSettings {

    EnumSet<DiaryEntryType> getEntryTypeFilter();

    Promise<Void, Throwable, Integer> setEntryTypeFilter(EnumSet<DiaryEntryType> entryTypeFilter);
}
