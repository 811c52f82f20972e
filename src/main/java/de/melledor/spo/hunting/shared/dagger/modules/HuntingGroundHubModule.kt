/*
 * Dagger module class whose body declares no members.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.Module

@Module
class HuntingGroundHubModule
