/*
 * Callbacks for diary entry screens: a create request and a factory for RefreshDispatcher objects.
 */
package de.melledor.spo.hunting.diary.fragments.handlers;

import de.melledor.spo.hunting.diary.fragments.tabs.RefreshDispatcher;

public interface DiaryEntriesFragmentHandler {
    void onCreateRequested();
    RefreshDispatcher createTab();
}
