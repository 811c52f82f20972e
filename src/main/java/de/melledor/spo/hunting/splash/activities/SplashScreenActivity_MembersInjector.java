package de.melledor.spo.hunting.splash.activities;

import dagger.MembersInjector;

/**
 * Declares no members; it only binds MembersInjector to SplashScreenActivity.
 */
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
}
