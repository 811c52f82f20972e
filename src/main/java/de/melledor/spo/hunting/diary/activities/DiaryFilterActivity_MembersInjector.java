package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

/**
 * Dagger members injector type for DiaryFilterActivity; declares no members.
 */
public final class DiaryFilterActivity_MembersInjector implements MembersInjector<DiaryFilterActivity> {
}
