package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

/**
 * Dagger members injector type for BallisticProfileSearchForDiaryActivity; declares no members.
 */
public final class BallisticProfileSearchForDiaryActivity_MembersInjector implements MembersInjector<BallisticProfileSearchForDiaryActivity> {
}
