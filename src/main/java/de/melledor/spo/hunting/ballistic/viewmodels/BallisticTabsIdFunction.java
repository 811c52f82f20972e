/*
 * Acts as an RxJava Function for the tabs view model that ignores its argument. Mode 0 loads
 * profiles from the profile service, and any other mode loads the ballistic data of the selected
 * profile by its id.
 */
package de.melledor.spo.hunting.ballistic.viewmodels;

import io.reactivex.functions.Function;

public final class BallisticTabsIdFunction implements Function
{
    public final int mode;
    public final BallisticTabsViewModel viewModel;

    public BallisticTabsIdFunction(BallisticTabsViewModel viewModel, int mode)
    {
        this.mode = mode;

        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object arg)
    {
        switch (mode)
        {
            case 0:
                return viewModel.getProfileService().load();
            default:
                Long id = viewModel.selectedProfile == null ? null : viewModel.selectedProfile.getId();

                // A missing selected profile and a profile without an id both end here with an
                // IllegalStateException.
                if (id == null)
                {
                    throw new IllegalStateException("id must not be null");
                }

                return viewModel.getBallisticService().loadById(id);
        }
    }
}
