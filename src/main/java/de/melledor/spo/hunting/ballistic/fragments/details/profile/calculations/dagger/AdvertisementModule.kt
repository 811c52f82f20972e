package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger

import dagger.Module

/**
 * This module has no provide methods of its own. The factory functions take it as their first
 * argument.
 */
@Module
class AdvertisementModule
