/*
 * Runs an asynchronous task on each item of a list strictly one after another: the next item
 * starts only after the previous item's promise is done or failed. Items are sorted into the
 * success or failed list of a TaskResult, and the returned deferred is resolved with it after the
 * last item; it is never rejected here.
 */
package de.melledor.spo.hunting.shared.helpers;

import java.util.List;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public class QueuedListTask<D, F, P, E> {

  public final Task<D, F, P, E> task;

  public QueuedListTask(Task<D, F, P, E> task) {
    this.task = task;
  }

  public final DeferredObject<TaskResult<E>, F, P> execute(List<E> items) {
    DeferredObject<TaskResult<E>, F, P> deferred = new DeferredObject<>();
    Worker<D, F, P, E> worker = new Worker<>(items, deferred, task);
    worker.processFrom(0);
    return deferred;
  }

  public class Worker<D, F, P, E> {

    public final List<E> items;
    public final Deferred<TaskResult<E>, F, P> deferred;
    public final Task<D, F, P, E> task;
    public final TaskResult<E> result = new TaskResult<E>();

    public Worker(List<E> items, DeferredObject deferred, Task<D, F, P, E> task) {
      this.items = items;
      this.deferred = deferred;
      this.task = task;
    }

    public final void processFrom(final int index) {
      // An empty list resolves at once with empty success and failed lists.
      if (index == items.size()) {
        deferred.resolve(result);
        return;
      }

      final E item = items.get(index);
      Promise<D, F, P> promise = task.run(item);
      promise.then(new DoneCallback<D>() {
        @Override
        public void onDone(D result) {
          // Recurses from the callback instead of looping, so the next item waits for this
          // promise.
          Worker.this.result.getSuccess().add(item);
          processFrom(index + 1);
        }
      }, new FailCallback<F>() {
        @Override
        public void onFail(F result) {
          Worker.this.result.getFailed().add(item);
          processFrom(index + 1);
        }
      });
    }
  }

  public interface Task<Din, Fin, Pin, Ein> {

    public Promise<Din, Fin, Pin> run(Ein item);
  }

}
