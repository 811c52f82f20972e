package de.melledor.spo.hunting.ballistic.viewmodels;

import com.annimon.stream.function.Predicate;

import de.melledor.spo.hunting.products.models.MPProductModel;

public final class BallisticEditProfileProductPredicate implements Predicate<MPProductModel>
{
    public final BallisticEditProfileViewModel$4 owner;

    public BallisticEditProfileProductPredicate(BallisticEditProfileViewModel$4 owner)
    {
        this.owner = owner;
    }

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param value the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    @Override
    public final boolean test(MPProductModel value)
    {
        // ammoProduct must hold a product when this runs. A null there makes every test throw
        // instead of returning false.
        return value.getId() == owner.viewModel.ammoProduct.get().getId();
    }
}
