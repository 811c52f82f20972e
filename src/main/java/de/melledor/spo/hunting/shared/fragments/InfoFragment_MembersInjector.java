package de.melledor.spo.hunting.shared.fragments;

import dagger.MembersInjector;

/**
 * Dagger members injector type for InfoFragment's injected globalSettings field.
 */
public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
}
