package de.melledor.spo.hunting.diary.fragments.tabs;

import dagger.MembersInjector;

public final class DiaryEntryMainFragment_MembersInjector implements MembersInjector<DiaryEntryMainFragment> {

    public DiaryEntryMainFragment_MembersInjector() {
    }

    @Override
    public void injectMembers(DiaryEntryMainFragment instance) {
    }
}
