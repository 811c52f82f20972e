/*
 * Wraps factory calls on five kinds of nested subcomponent implementations in nineteen
 * javax.inject.Provider classes, so each factory can be handed around and fetched only when
 * needed. Every class stores one enclosing component instance when it is built, and get() then
 * calls the factory member of the same name on that stored instance. Providers share no state
 * beyond the component they point at. The enclosing component must already exist before a provider
 * can be constructed.
 */
package de.melledor.spo.hunting.shared.dagger

import de.melledor.spo.hunting.shared.dagger.DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewRootFragmentSubcomponentImpl.CPVictoryDeviceSettingsRootFragmentSubcomponentImpl
import de.melledor.spo.hunting.shared.dagger.DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSentosaRootFragmentSubcomponentImpl
import de.melledor.spo.hunting.shared.dagger.DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSentosaRootFragmentSubcomponentImpl.CPSentosaGalleryRootFragmentSubcomponentImpl
import de.melledor.spo.hunting.shared.dagger.DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSentosaRootFragmentSubcomponentImpl.CPSentosaGalleryRootFragmentSubcomponentImpl.CPSentosaGalleryFragmentSubcomponentImpl
import de.melledor.spo.hunting.shared.dagger.DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewShanghaiRootFragmentSubcomponentImpl
import javax.inject.Provider

// Each provider creates a new subcomponent factory bound to its enclosing subcomponent.

internal class CPVictoryResultDisplayDeviceSettingsFrProvider(
    val component:
    CPVictoryDeviceSettingsRootFragmentSubcomponentImpl
) : Provider<Any> {

    /**
     * get() is declared as Any? while the interface is Provider<Any>, so callers receive an
     * untyped value and must cast it to the factory type they expect; a wrong cast fails only at
     * runtime, never at compile time.
     */
    override fun get(): Any? =
        component
            .CPVictoryResultDisplayDeviceSettingsFragmentSubcomponentFactory()
}

/**
 * These three providers share the type CPSentosaGalleryFragmentSubcomponentImpl; holding the
 * reference keeps that component reachable for as long as the provider lives.
 */
internal class CPSentosaGalleryLocalFragmentProvider(
    val component: CPSentosaGalleryFragmentSubcomponentImpl
) : Provider<Any> {

    /**
     * Nothing is cached here: each get() evaluates the call again, so repeated calls may yield
     * distinct results, all tied to the same stored component.
     */
    override fun get(): Any? =
        component
            .CPSentosaGalleryLocalFragmentSubcomponentFactory()
}

internal class CPSentosaGalleryProductFragmentProvider(
    val component: CPSentosaGalleryFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPSentosaGalleryProductFragmentSubcomponentFactory()
}

internal class CPSentosaGalleryDisconnectedFragmentProvider(
    val component: CPSentosaGalleryFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPSentosaGalleryDisconnectedFragmentSubcomponentFactory()
}

/**
 * The six providers from here through CPSentosaGalleryLocalPreviewFragmentProvider all take the
 * gallery root implementation, which encloses the gallery fragment implementation used by the
 * three classes above.
 */
internal class CPSentosaGalleryFragmentProvider(
    val component:
    CPSentosaGalleryRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPSentosaGalleryFragmentSubcomponentFactory()
}

internal class CPSentosaGalleryPreviewImageFragmentProvider(
    val component:
    CPSentosaGalleryRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPSentosaGalleryPreviewImageFragmentSubcomponentFactory()
}

internal class CPSentosaGalleryPreviewVideoFragmentProvider(
    val component:
    CPSentosaGalleryRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPSentosaGalleryPreviewVideoFragmentSubcomponentFactory()
}

internal class CPSentosaGalleryFiltersFragmentProvider(
    val component:
    CPSentosaGalleryRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPSentosaGalleryFiltersFragmentSubcomponentFactory()
}

internal class CPSentosaGalleryProductPreviewFragmentProvider(
    val component:
    CPSentosaGalleryRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPSentosaGalleryProductPreviewFragmentSubcomponentFactory()
}

internal class CPSentosaGalleryLocalPreviewFragmentProvider(
    val component:
    CPSentosaGalleryRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPSentosaGalleryLocalPreviewFragmentSubcomponentFactory()
}

/**
 * The five providers from here through CPOverviewSentosaFragmentSubcomponentProvider take the
 * Sentosa overview root, inside which the gallery root implementation is nested, so the grouping
 * of providers follows that nesting.
 */
internal class CPSentosaGalleryRootFragmentSubcomponentProvider(
    val component: CPOverviewSentosaRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPSentosaGalleryRootFragmentSubcomponentFactory()
}

internal class CPSentosaPasswordInputDialogFragmentSubcomponentProvider(
    val component: CPOverviewSentosaRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPSentosaPasswordInputDialogFragmentSubcomponentFactory()
}

internal class CPSentosaSettingsFragmentSubcomponentProvider(
    val component: CPOverviewSentosaRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPSentosaSettingsFragmentSubcomponentFactory()
}

internal class CPDataSentosaFragmentSubcomponentProvider(
    val component: CPOverviewSentosaRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPDataSentosaFragmentSubcomponentFactory()
}

internal class CPOverviewSentosaFragmentSubcomponentProvider(
    val component: CPOverviewSentosaRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPOverviewSentosaFragmentSubcomponentFactory()
}

/**
 * The last four providers take the Shanghai overview root, which like the Sentosa root is nested
 * directly in CPRootFragmentSubcomponentImpl.
 */
internal class CPDataShanghaiFragmentProvider(
    val component: CPOverviewShanghaiRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPDataShanghaiFragmentSubcomponentFactory()
}

internal class CPShanghaiRemoteControlFragmentProvider(
    val component: CPOverviewShanghaiRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPShanghaiRemoteControlFragmentSubcomponentFactory()
}

internal class CPShanghaiSettingsFragmentProvider(
    val component: CPOverviewShanghaiRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPShanghaiSettingsFragmentSubcomponentFactory()
}

/**
 * As in every class here, component is a public val, so outside code can read which component
 * instance this provider is bound to, though it cannot rebind it.
 */
internal class CPOverviewShanghaiFragmentProvider(
    val component: CPOverviewShanghaiRootFragmentSubcomponentImpl
) : Provider<Any> {

    override fun get(): Any? =
        component
            .CPOverviewShanghaiFragmentSubcomponentFactory()
}
