/*
 * Each get() returns the result of calling CPShanghaiHowToConnectFragmentSubcomponentFactory() on
 * the root-fragment subcomponent supplied at construction, typed only as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPShanghaiHowToConnectFragmentProvider(private val rootFragmentSubcomponentImpl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = rootFragmentSubcomponentImpl.CPShanghaiHowToConnectFragmentSubcomponentFactory()
}
