/*
 * Empty Dagger module, passed to both DiaryHuntingGroundModule factories as their module.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.Module

@Module
public class DiaryHuntingGroundModule
