package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

/**
 * Dagger members injector type for SelteRiaSearchActivity; declares no members.
 */
public final class SelteRiaSearchActivity_MembersInjector implements MembersInjector<SelteRiaSearchActivity> {
}
