package de.melledor.spo.hunting.diary.fragments;

import dagger.MembersInjector;

/**
 * Injects nothing; the fragment injects itself in onCreate.
 */
public final class DiaryFilterFragment_MembersInjector implements MembersInjector<DiaryFilterFragment> {

    public DiaryFilterFragment_MembersInjector() {
    }

    @Override
    public void injectMembers(DiaryFilterFragment instance) {

    }
}
