package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

/**
 * Dagger members injector type for HuntingGroundPoisSelectionActivity; declares no members.
 */
public final class HuntingGroundPoisSelectionActivity_MembersInjector implements MembersInjector<HuntingGroundPoisSelectionActivity> {
}
