/*
 * Empty Dagger module, passed to DiaryEntryMainModule_ProviderNavigatorFactory as its module.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.Module

@Module
public class DiaryEntryMainModule
