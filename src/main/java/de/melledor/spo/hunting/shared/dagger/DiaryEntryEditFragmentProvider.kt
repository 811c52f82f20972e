/*
 * Each get() returns what DiaryEntryEditFragmentSubcomponentFactory() on
 * diaryEntryMainSubcomponent yields, so it is tied to that instance's state.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryEntryEditFragmentProvider(
    val diaryEntryMainSubcomponent: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl.DiaryEntryMainFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = diaryEntryMainSubcomponent.DiaryEntryEditFragmentSubcomponentFactory()
}
