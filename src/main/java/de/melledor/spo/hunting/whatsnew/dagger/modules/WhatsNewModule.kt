/*
 * Empty Dagger module that declares no bindings or providers.
 */
package de.melledor.spo.hunting.whatsnew.dagger.modules

import dagger.Module

@Module
class WhatsNewModule
