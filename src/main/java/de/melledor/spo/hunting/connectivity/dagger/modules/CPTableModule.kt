/*
 * Empty Dagger module whose instance the CPTable factories receive and store.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.Module

@Module
public class CPTableModule
