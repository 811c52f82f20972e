/*
 * Lets a section fragment supply the CheckableMenuItem it corresponds to.
 */
package de.melledor.spo.hunting.dashboard.interfaces;

import de.melledor.spo.hunting.main.models.CheckableMenuItem;

public interface IMainSectionFragment {
    CheckableMenuItem getMenuItem();
}
