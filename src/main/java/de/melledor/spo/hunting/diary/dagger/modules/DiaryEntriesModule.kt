/*
 * Empty Dagger module that anchors the diary entries view model and navigator factories.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.Module

@Module
class DiaryEntriesModule
