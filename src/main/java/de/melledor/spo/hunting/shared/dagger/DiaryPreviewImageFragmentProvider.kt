/*
 * Each get() returns what DiaryPreviewImageFragmentSubcomponent() on the held details-root
 * instance yields, exposing it only as Any, so consumers must cast.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryPreviewImageFragmentProvider(
    val diaryEntryDetailsRootSubcomponent: DaggerGlobalComponent.DiaryMainFragmentSubcomponentImpl.DiaryEntryMainFragmentSubcomponentImpl.DiaryEntryDetailsRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = diaryEntryDetailsRootSubcomponent.DiaryPreviewImageFragmentSubcomponent()
}
