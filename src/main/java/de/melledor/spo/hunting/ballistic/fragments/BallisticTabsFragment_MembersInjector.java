package de.melledor.spo.hunting.ballistic.fragments;

import dagger.MembersInjector;

/**
 * Dagger members-injector type declared for BallisticTabsFragment field injection.
 */
public final class BallisticTabsFragment_MembersInjector implements MembersInjector<BallisticTabsFragment> {


}
