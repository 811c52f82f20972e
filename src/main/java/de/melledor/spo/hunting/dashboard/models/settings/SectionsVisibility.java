/*
 * Keeps a visibility flag per dashboard section in a map; a section with no entry or a null entry
 * counts as visible, so all sections start visible until setVisibility stores false for one.
 */
package de.melledor.spo.hunting.dashboard.models.settings;

import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType;

import java.util.HashMap;
import java.util.Map;

public class SectionsVisibility {

    private Map<DashboardSectionType, Boolean> map = new HashMap<>();

    public SectionsVisibility() {
    }

    public boolean isVisible(DashboardSectionType uiId) {
        Boolean visible = map.get(uiId);
        return visible == null || visible;
    }

    public void setVisibility(DashboardSectionType uiId, Boolean value) {
        map.put(uiId, value);
    }
}
