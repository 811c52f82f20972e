/*
 * Empty dagger module: its class body declares no members or provider methods.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.Module

@Module
class CPSingapurLivestreamDemoModule
