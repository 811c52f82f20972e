/*
 * Implements a Kotlin Function1 whose behaviour is chosen by the integer kind: kind 0 reacts to a
 * tab position chosen by the user, and any other kind adds a question dialog to a fragment
 * transaction. The stored fragment and the argument are cast to the types the branch needs, so the
 * kind must match the fragment passed in. Both branches return Unit.INSTANCE, as a Function1 used
 * from Kotlin must return a value.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import de.melledor.spo.hunting.ballistic.viewmodels.CalculationTab;
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent;
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BallisticTabsCallback implements Function1 {

    public final int kind;
    public final Fragment fragment;

    public BallisticTabsCallback(final Fragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(final Object t) {
        switch (this.kind) {
            case 0: {
                // The fragment must be a BallisticTabsRootFragment and the argument an Integer tab
                // position.
                BallisticTabsRootFragment rootFragment = (BallisticTabsRootFragment) this.fragment;
                Integer position = (Integer) t;
                CalculationTab tab;
                // A position at or beyond the list size gives no tab and nothing happens; for
                // example with 3 tabs, position 3 yields null and the switch is skipped.
                if (position.intValue() < rootFragment.viewModel.tabs.size()) {
                    tab = rootFragment.viewModel.tabs.get(position);
                } else {
                    tab = null;
                }
                if (tab != null) {
                    switch (tab) {
                        // Real Asv and Reticle tabs are selected without an analytics event.
                        case Asv:
                        case Reticle:
                            rootFragment.viewModel.setSelectedTab(tab);
                            break;
                        // Advertisement tabs only record an analytics event; the selected tab in
                        // the view model stays unchanged.
                        case AsvAdvertisement:
                        case AsvSidAdvertisement:
                            rootFragment.analyticsProvider.trackEvent(BallisticEvent.TabAsv.INSTANCE);
                            break;
                        case ReticleAdvertisement:
                        case ReticleSidAdvertisement:
                            rootFragment.analyticsProvider.trackEvent(BallisticEvent.TabReticle.INSTANCE);
                            break;
                        // Tables and Images tabs are both selected and tracked, each with its own
                        // event; any other enum value is ignored.
                        case Tables:
                            rootFragment.viewModel.setSelectedTab(tab);
                            rootFragment.analyticsProvider.trackEvent(BallisticEvent.TabTable.INSTANCE);
                            break;
                        case Images:
                            rootFragment.viewModel.setSelectedTab(tab);
                            rootFragment.analyticsProvider.trackEvent(BallisticEvent.TabShowPicture.INSTANCE);
                            break;
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // The fragment must be a QuestionDialogFragment; it is added to the given
                // transaction under the tag "QuestionDialogFragment", and committing that
                // transaction is left to the caller.
                QuestionDialogFragment questionDialog = (QuestionDialogFragment) this.fragment;
                FragmentTransaction newFragmentTransaction = (FragmentTransaction) t;
                newFragmentTransaction.add(questionDialog, "QuestionDialogFragment");
                return Unit.INSTANCE;
            }
        }
    }
}
