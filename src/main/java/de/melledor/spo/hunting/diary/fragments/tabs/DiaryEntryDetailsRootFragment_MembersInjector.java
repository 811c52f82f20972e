package de.melledor.spo.hunting.diary.fragments.tabs;

import dagger.MembersInjector;

public final class DiaryEntryDetailsRootFragment_MembersInjector implements MembersInjector<DiaryEntryDetailsRootFragment> {

    public DiaryEntryDetailsRootFragment_MembersInjector() {

    }

    @Override
    public void injectMembers(DiaryEntryDetailsRootFragment instance) {

    }
}
