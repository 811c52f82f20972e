package de.melledor.spo.hunting.diary.fragments.tabs;

import dagger.MembersInjector;

public final class DiaryHuntingGroundFragment_MembersInjector implements MembersInjector<DiaryHuntingGroundFragment> {

    public DiaryHuntingGroundFragment_MembersInjector() { }

    @Override
    public void injectMembers(DiaryHuntingGroundFragment instance) { }
}
