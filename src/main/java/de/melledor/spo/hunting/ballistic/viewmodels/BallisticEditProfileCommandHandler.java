/*
 * Runs the commands of the profile edit view model through one CommandHandler. Mode 0 always
 * validates, while any other mode validates again only if errors were recorded and resolves at
 * once when the error field is null.
 */
package de.melledor.spo.hunting.ballistic.viewmodels;

import de.melledor.spo.hunting.command.deferred.CommandHandler;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public final class BallisticEditProfileCommandHandler implements CommandHandler
{
    public final int                           mode;
    public final BallisticEditProfileViewModel viewModel;

    public BallisticEditProfileCommandHandler(BallisticEditProfileViewModel viewModel, int mode)
    {
        this.mode = mode;

        this.viewModel = viewModel;
    }

    @Override
    public final Promise<?, ?, ?> invoke(Object commandParameter)
    {
        // mode selects which of the view model's commands this handler serves
        switch (mode)
        {
            case 0:
                return viewModel.validate();
            default:
                // A null error set resolves immediately with a null value, so callers chaining on
                // the promise continue without waiting for validation to run.
                if (viewModel.validationErrors.get() == null)
                {
                    return new DeferredObject<>().resolve(null);
                }
                else
                {
                    return viewModel.validate();
                }
        }
    }
}
