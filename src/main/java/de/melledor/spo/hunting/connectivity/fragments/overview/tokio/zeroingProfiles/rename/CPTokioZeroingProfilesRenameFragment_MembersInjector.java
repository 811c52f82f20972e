package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.rename;

import dagger.MembersInjector;

public final class CPTokioZeroingProfilesRenameFragment_MembersInjector implements MembersInjector<CPTokioZeroingProfilesRenameFragment> {
}
