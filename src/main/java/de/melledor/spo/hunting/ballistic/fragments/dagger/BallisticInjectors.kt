/*
 * Groups five nested Dagger module classes under one outer @Module; none of them declares a
 * binding or includes another module.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger

import dagger.Module

@Module
abstract class BallisticInjectors {
	@Module abstract class BallisticTabsInjectors
	@Module abstract class BallisticDetailsInjectors
	@Module abstract class BallisticWeatherInjectors
	@Module abstract class BallisticProfileInjector
	@Module abstract class BallisticAddPhotoInjector
}
