/*
 * Empty Dagger module class; its factory is NewsBallisticDetailsNavigatorModule_NavigatorFactory.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.Module

@Module
class NewsBallisticDetailsNavigatorModule
