/*
 * Acts as an RxJava Function for the ballistic list view model. Mode 0 wraps the received entries
 * and the view model's edit queue into a groups model, hands it to the group entries command and
 * returns a Single of Unit. Any other mode ignores its argument and returns the result of
 * registering a reminder.
 */
package de.melledor.spo.hunting.ballistic.viewmodels;

import de.melledor.spo.hunting.ballistic.models.BallisticGroupsEntriesModel;
import de.melledor.spo.hunting.domain.extensions.RxExtensionsKt;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Unit;

public final class BallisticListEntriesFunction implements Function
{
    public final int mode;
    public final BallisticListViewModel viewModel;

    public BallisticListEntriesFunction(BallisticListViewModel viewModel, int mode)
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
                // The argument is cast without a check, so mode 0 expects a List.
                List ammoEntryModelList = (List) arg;
                // the third constructor argument keeps its default value
                BallisticGroupsEntriesModel ammoGroupsEntriesModel = new BallisticGroupsEntriesModel(ammoEntryModelList, viewModel.getEditQueue(), null);

                viewModel.getGroupEntriesCommand().execute(ammoGroupsEntriesModel);

                return RxExtensionsKt.createSingleWithSchedulers(Unit.INSTANCE, null, null);
            default:
                return viewModel.getReminderHelper().registerReminder(Unit.INSTANCE);
        }
    }
}
