package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

/**
 * Dagger members injector type for RifflescopeSearchActivity; declares no members.
 */
public final class RifflescopeSearchActivity_MembersInjector implements MembersInjector<RifflescopeSearchActivity> {
}
