package de.melledor.spo.hunting.ballistic.fragments;

import dagger.MembersInjector;

/**
 * Dagger members-injector type declared for BallisticRootFragment field injection.
 */
public final class BallisticRootFragment_MembersInjector implements MembersInjector<BallisticRootFragment> {

}
