/*
 * Abstract Dagger module that declares no bindings or providers.
 */
package de.melledor.spo.hunting.whatsnew.dagger

import dagger.Module

@Module
abstract class WhatsNewInjector
