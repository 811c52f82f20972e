package de.melledor.spo.hunting.tutorial.dagger

import dagger.Module

/**
 * Empty Dagger module for the tutorial package.
 */
@Module
internal abstract class TutorialInjector {
}
