/*
 * Callbacks an entries adapter raises when a diary entry is clicked, long-clicked or checked,
 * passing the entry model.
 */
package de.melledor.spo.hunting.diary.callback;

import de.melledor.spo.hunting.diary.models.IDiaryEntryModel;

public interface DiaryEntriesAdapterCallback {

    void onEntryClicked(IDiaryEntryModel model);

    void onEntryCheckedChanged(IDiaryEntryModel model, boolean checked);

    void onEntryLongClicked(IDiaryEntryModel model);

}
