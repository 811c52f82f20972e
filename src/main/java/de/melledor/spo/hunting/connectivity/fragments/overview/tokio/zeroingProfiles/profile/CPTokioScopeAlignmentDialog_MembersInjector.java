package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile;

import dagger.MembersInjector;

public final class CPTokioScopeAlignmentDialog_MembersInjector implements MembersInjector<CPTokioScopeAlignmentDialog> {
}
