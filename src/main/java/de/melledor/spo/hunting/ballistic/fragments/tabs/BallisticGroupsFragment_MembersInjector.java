package de.melledor.spo.hunting.ballistic.fragments.tabs;

import dagger.MembersInjector;

/**
 * Dagger members injector that fills the injected fields of BallisticGroupsFragment.
 */
public final class BallisticGroupsFragment_MembersInjector implements MembersInjector<BallisticGroupsFragment> {
}
