/*
 * Each get() returns what DiaryEntryDetailsRootFragmentSubcomponent() on the held nested
 * diaryEntryMainSubcomponent yields; callers must cast the Any result.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryEntryDetailsRootFragmentProvider(
    val diaryEntryMainSubcomponent: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl.DiaryEntryMainFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = diaryEntryMainSubcomponent.DiaryEntryDetailsRootFragmentSubcomponent()
}
