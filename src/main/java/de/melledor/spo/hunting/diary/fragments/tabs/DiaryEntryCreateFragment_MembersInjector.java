package de.melledor.spo.hunting.diary.fragments.tabs;

import dagger.MembersInjector;

public final class DiaryEntryCreateFragment_MembersInjector implements MembersInjector<DiaryEntryCreateFragment> {

    public DiaryEntryCreateFragment_MembersInjector() {

    }

    @Override
    public void injectMembers(DiaryEntryCreateFragment instance) {

    }
}
