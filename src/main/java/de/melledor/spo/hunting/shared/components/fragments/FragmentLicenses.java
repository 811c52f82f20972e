/*
 * Info fragment used as its own type for the licenses screen; it adds no behavior.
 */
package de.melledor.spo.hunting.shared.components.fragments;

import de.melledor.spo.hunting.shared.fragments.InfoFragment;

public class FragmentLicenses extends InfoFragment {
}
