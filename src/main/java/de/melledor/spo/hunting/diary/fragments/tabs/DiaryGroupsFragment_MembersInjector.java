package de.melledor.spo.hunting.diary.fragments.tabs;

import dagger.MembersInjector;

public final class DiaryGroupsFragment_MembersInjector implements MembersInjector<DiaryGroupsFragment> {

    public DiaryGroupsFragment_MembersInjector() {

    }

    @Override
    public void injectMembers(DiaryGroupsFragment instance) {

    }
}
