/*
 * Empty Dagger module class paired with
 * NewsBallisticDetailsTabletNavigatorModule_NavigatorFactory.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.Module

@Module
class NewsBallisticDetailsTabletNavigatorModule
