/*
 * Each get() returns what DiaryGalleryFragmentSubcomponent() on the held details-root instance
 * yields; that instance is nested under DiaryEntryMain within DiaryMain.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryGalleryFragmentProvider(
    val diaryEntryDetailsRootSubcomponent: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl.DiaryEntryMainFragmentSubcomponentImpl.DiaryEntryDetailsRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = diaryEntryDetailsRootSubcomponent.DiaryGalleryFragmentSubcomponent()
}
