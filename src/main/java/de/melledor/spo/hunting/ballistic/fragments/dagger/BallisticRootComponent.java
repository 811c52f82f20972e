/*
 * Declares a Dagger subcomponent under BallisticScope that installs no modules of its own and
 * exposes BallisticDetailsComponent as its child subcomponent.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger;

import at.melledor.ballistik_czso.shared.dagger.BallisticScope;

import dagger.Subcomponent;

import de.melledor.spo.hunting.ballistic.fragments.details.dagger.BallisticDetailsComponent;

@BallisticScope
@Subcomponent(modules = {})
public interface BallisticRootComponent {

    BallisticDetailsComponent detailsComponent();

}
