/*
 * Dagger module class that declares no provider methods of its own.
 */
package de.melledor.spo.hunting.diary.dagger

import dagger.Module

@Module
class DiaryModule {

}
