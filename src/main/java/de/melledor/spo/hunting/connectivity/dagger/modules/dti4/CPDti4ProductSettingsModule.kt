/*
 * Empty Dagger module whose instance is held by the three product settings factories.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

@Module
class CPDti4ProductSettingsModule
{
}
