package de.melledor.spo.hunting.diary.ammunition.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector type for DiaryAmmunitionRootFragment; declares no members.
 */
public final class DiaryAmmunitionRootFragment_MembersInjector implements MembersInjector<DiaryAmmunitionRootFragment> {

}
