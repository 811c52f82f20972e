package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

/**
 * Dagger members injector type for DiaryGroupsForDiaryActivity; declares no members.
 */
public final class DiaryGroupsForDiaryActivity_MembersInjector implements MembersInjector<DiaryGroupsForDiaryActivity> {
}
