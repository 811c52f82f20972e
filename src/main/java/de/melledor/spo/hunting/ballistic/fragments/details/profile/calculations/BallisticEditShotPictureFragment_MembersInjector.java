package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import dagger.MembersInjector;

/**
 * Dagger members injector for BallisticEditShotPictureFragment's injected fields.
 */
public final class BallisticEditShotPictureFragment_MembersInjector
        implements MembersInjector<BallisticEditShotPictureFragment>
{

}
