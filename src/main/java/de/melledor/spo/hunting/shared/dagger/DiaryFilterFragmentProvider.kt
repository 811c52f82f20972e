/*
 * Each get() returns what DiaryFilterFragmentSubcomponentFactory() on the held diaryFilterActivity
 * yields, typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class DiaryFilterFragmentProvider(
    val diaryFilterActivity: DaggerGlobalComponent.DiaryFilterActivitySubcomponentImpl
) : Provider<Any> {

    override fun get(): Any = diaryFilterActivity.DiaryFilterFragmentSubcomponentFactory()
}
