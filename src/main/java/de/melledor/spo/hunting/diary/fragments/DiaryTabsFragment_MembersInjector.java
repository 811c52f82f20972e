package de.melledor.spo.hunting.diary.fragments;

import dagger.MembersInjector;

/**
 * Injects nothing; injectMembers leaves the instance unchanged.
 */
public final class DiaryTabsFragment_MembersInjector implements MembersInjector<DiaryTabsFragment> {

    public DiaryTabsFragment_MembersInjector() {

    }

    @Override
    public void injectMembers(DiaryTabsFragment instance) {

    }
}
