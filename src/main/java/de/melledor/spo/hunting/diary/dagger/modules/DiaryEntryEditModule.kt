/*
 * Empty Dagger module that anchors the diary entry edit navigator factory.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.Module

@Module
class DiaryEntryEditModule
