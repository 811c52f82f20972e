/*
 * Empty Dagger module that anchors the entry details root navigator and view model factories.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.Module

@Module
class DiaryEntryDetailsRootModule
