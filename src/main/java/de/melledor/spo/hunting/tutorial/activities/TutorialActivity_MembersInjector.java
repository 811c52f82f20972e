package de.melledor.spo.hunting.tutorial.activities;

import dagger.MembersInjector;

/**
 * Declares no members; it only binds MembersInjector to TutorialActivity.
 */
public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
}
