/*
 * A Dagger module that binds ITutorialActivityNavigator to a TutorialActivityNavigator built
 * around the injected TutorialActivity. The activity's navigator field therefore acts on that same
 * activity instance.
 */
package de.melledor.spo.hunting.tutorial.dagger.modules

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.tutorial.activities.TutorialActivity
import de.melledor.spo.hunting.tutorial.navigation.ITutorialActivityNavigator
import de.melledor.spo.hunting.tutorial.navigation.TutorialActivityNavigator

@Module
internal class TutorialActivityModule {
    @Provides
    fun providerNavigator(activity: TutorialActivity): ITutorialActivityNavigator =
        TutorialActivityNavigator(activity)
}
