/*
 * Abstract Dagger module whose body declares no bindings or members.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.Module

@Module
abstract class CPTokioLivestreamInjectors
