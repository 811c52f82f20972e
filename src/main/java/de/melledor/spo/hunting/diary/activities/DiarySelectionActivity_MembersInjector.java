package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

/**
 * Dagger members injector type for DiarySelectionActivity; declares no members.
 */
public final class DiarySelectionActivity_MembersInjector implements MembersInjector<DiarySelectionActivity> {
}
