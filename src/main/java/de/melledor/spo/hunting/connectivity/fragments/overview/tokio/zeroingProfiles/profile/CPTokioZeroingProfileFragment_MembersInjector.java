package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile;

import dagger.MembersInjector;

public final class CPTokioZeroingProfileFragment_MembersInjector implements MembersInjector<CPTokioZeroingProfileFragment> {
}
