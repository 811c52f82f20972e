package de.melledor.spo.hunting.tutorial.fragments;

import dagger.MembersInjector;

/**
 * Declares no members; it only binds MembersInjector to TutorialFragment.
 */
public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
}
