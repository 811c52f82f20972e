package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

/**
 * Dagger members injector type for ShotPlacementSearchActivity; declares no members.
 */
public final class ShotPlacementSearchActivity_MembersInjector implements MembersInjector<ShotPlacementSearchActivity> {
}
