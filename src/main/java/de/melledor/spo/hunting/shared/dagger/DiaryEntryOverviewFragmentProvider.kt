/*
 * Each get() returns what DiaryEntryOverviewFragmentSubcomponent() on the held details-root
 * instance yields; that instance sits three levels deep within DaggerGlobalComponent.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryEntryOverviewFragmentProvider(
    val diaryEntryDetailsRootSubcomponent: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl.DiaryEntryMainFragmentSubcomponentImpl.DiaryEntryDetailsRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = diaryEntryDetailsRootSubcomponent.DiaryEntryOverviewFragmentSubcomponent()
}
