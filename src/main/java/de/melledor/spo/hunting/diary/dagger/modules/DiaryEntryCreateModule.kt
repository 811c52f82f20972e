/*
 * Empty Dagger module that anchors the entry create view model and navigator factories.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.Module

@Module
class DiaryEntryCreateModule
