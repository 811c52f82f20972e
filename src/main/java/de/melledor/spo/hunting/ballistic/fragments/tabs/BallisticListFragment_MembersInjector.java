package de.melledor.spo.hunting.ballistic.fragments.tabs;

import dagger.MembersInjector;

/**
 * Dagger members injector that fills the injected fields of BallisticListFragment.
 */
public final class BallisticListFragment_MembersInjector implements MembersInjector<BallisticListFragment> {
}
