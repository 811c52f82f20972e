package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.dagger

import dagger.Module

/**
 * Dagger module with no bindings; it adds nothing to the graph as written.
 */
@Module
class CoefficiencyEditModule
