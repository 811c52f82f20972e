/*
 * Empty Dagger module, passed to both DiaryTabsModule factories as their module.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.Module

@Module
public class DiaryTabsModule
