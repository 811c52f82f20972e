package de.melledor.spo.hunting.diary.fragments.tabs;

import dagger.MembersInjector;

public final class DiaryEntriesFragment_MembersInjector implements MembersInjector<DiaryEntriesFragment> {

    public DiaryEntriesFragment_MembersInjector() {
    }

    @Override
    public void injectMembers(DiaryEntriesFragment instance) {

    }
}
