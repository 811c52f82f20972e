/*
 * Runs one of three deferred calls chosen by a numeric kind, so that a single Runnable class can
 * be handed to an executor or handler for each. run() copies the four final fields into locals,
 * then casts the receiver to the type that kind expects and passes it the int and object
 * arguments.
 */
package androidx.profileinstaller;

import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

// c selects the task, q is its receiver, o and p are its arguments.
public final class a_2 implements Runnable {
    public final int c;
    public final int o;
    public final Object q;
    public final Object p;

    /**
     * The constructor takes the int argument first and the kind second, which is not the order of
     * the field letters; swapping them at a call site picks the wrong branch.
     */
    public a_2(int intArg, int kind, Object target, Object argValue) {
        this.c = kind;
        this.q = target;
        this.o = intArg;
        this.p = argValue;
    }

    @Override
    public final void run() {
        int k = this.c;
        Object v = this.p;
        int code = this.o;
        Object self = this.q;

        // A receiver whose type does not match the kind fails with a ClassCastException when run()
        // is called, not at construction.
        switch (k) {
            case 0: {
                DeviceProfileWriter dw = (DeviceProfileWriter) self;
                dw.b.b(code, v);
                return;
            }

            case 1: {
                ProfileInstaller.DiagnosticsCallback cb =
                        (ProfileInstaller.DiagnosticsCallback) self;
                ProfileInstaller.DiagnosticsCallback nop = ProfileInstaller.a;
                cb.b(code, v);
                return;
            }

            // Every kind other than 0 and 1 lands here, so the receiver must then be a
            // CopyOnWriteArraySet and the object argument a ListenerSet.Event.
            default: {
                ListenerSet.a(
                        (CopyOnWriteArraySet) self,
                        code,
                        (ListenerSet.Event) v);
                return;
            }
        }
    }
}
