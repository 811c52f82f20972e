package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import dagger.MembersInjector;

public final class CoefficiencyEditFragment_MembersInjector
implements MembersInjector<CoefficiencyEditFragment> {
}
