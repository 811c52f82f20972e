/*
 * Empty Dagger module for the livestream activity, declaring no bindings here.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.Module

@Module
class CPTokioLivestreamActivityModule
