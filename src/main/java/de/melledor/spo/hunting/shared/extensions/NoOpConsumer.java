/*
 * RxJava consumer that discards every item it receives and does nothing.
 */
package de.melledor.spo.hunting.shared.extensions;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer<Object>
{
    @Override
    public void accept(Object o)
    {
        // noop
    }
}
