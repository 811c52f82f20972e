package de.melledor.spo.hunting.diary.fragments;

import dagger.MembersInjector;

/**
 * Injects nothing; injectMembers leaves the instance unchanged.
 */
public final class DiaryMainFragment_MembersInjector implements MembersInjector<DiaryMainFragment> {

    public DiaryMainFragment_MembersInjector() {

    }

    @Override
    public void injectMembers(DiaryMainFragment instance) {

    }
}
