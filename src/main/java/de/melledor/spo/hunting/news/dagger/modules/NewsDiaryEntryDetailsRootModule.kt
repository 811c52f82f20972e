/*
 * Empty Dagger module handed to the diary entry details factories below.
 */
package de.melledor.spo.hunting.news.dagger.modules

import dagger.Module

@Module
class NewsDiaryEntryDetailsRootModule
