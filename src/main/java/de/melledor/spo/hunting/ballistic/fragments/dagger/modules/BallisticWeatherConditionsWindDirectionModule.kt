package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.Module

/**
 * Dagger module for provision of WeatherConditionsWindDirectionViewModel for wind direction selection.
 */
@Module
class BallisticWeatherConditionsWindDirectionModule
