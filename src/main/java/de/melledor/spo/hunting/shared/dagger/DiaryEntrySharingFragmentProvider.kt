/*
 * Each get() returns what DiaryEntrySharingFragmentSubcomponent() on diaryEntryMainSubcomponent
 * yields; the Any result needs a cast by its consumer.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryEntrySharingFragmentProvider(
    val diaryEntryMainSubcomponent: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl.DiaryEntryMainFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = diaryEntryMainSubcomponent.DiaryEntrySharingFragmentSubcomponent()
}
