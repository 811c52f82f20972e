package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import dagger.MembersInjector;

/**
 * Dagger members injector for BallisticShotPicturesFragment's injected fields.
 */
public final class BallisticShotPicturesFragment_MembersInjector
		implements MembersInjector<BallisticShotPicturesFragment> {

}
