package de.melledor.spo.hunting.tutorial.dagger.modules

import dagger.Module

/**
 * Empty module that adds no bindings to any component including it.
 */
@Module
internal class TutorialActivityModule
