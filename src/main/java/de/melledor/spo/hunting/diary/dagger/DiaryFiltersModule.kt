package de.melledor.spo.hunting.diary.dagger

import dagger.Module

/**
 * Has no provider methods, so it contributes no bindings when included.
 */
@Module
class DiaryFiltersModule {

}
