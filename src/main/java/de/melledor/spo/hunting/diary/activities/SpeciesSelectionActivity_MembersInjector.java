package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

/**
 * Dagger members injector type for SpeciesSelectionActivity; declares no members.
 */
public final class SpeciesSelectionActivity_MembersInjector implements MembersInjector<SpeciesSelectionActivity> {
}
