package executors;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one at a time, in the order given, on the wrapped executor.
 */
final class SequentialExecutor implements Executor {

  private final Executor executor;

  private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

  /**
   * True from the moment a drain is handed to the executor until runQueued finds the queue empty.
   * It is guarded by queue.
   */
  private boolean running;

  SequentialExecutor(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void execute(Runnable command) {
    synchronized (queue) {
      queue.add(command);
      // A drain is already scheduled or running, and it will pick this task up.
      if (running) {
        return;
      }
      running = true;
    }
    try {
      // Handed over outside the lock, so other callers can queue tasks while the executor takes
      // it.
      executor.execute(this::runQueued);
    } catch (RuntimeException e) {
      // Refused: take the task back so that later ones are not held behind it
      synchronized (queue) {
        queue.remove(command);
        running = false;
      }
      throw e;
    }
  }

  // Runs the queued tasks in turn until none is left
  private void runQueued() {
    while (true) {
      Runnable next;
      synchronized (queue) {
        next = queue.poll();
        if (next == null) {
          // Cleared under the same lock as the empty check, so a task added after this starts a
          // new drain.
          running = false;
          return;
        }
      }
      try {
        next.run();
      } catch (RuntimeException e) {
        // A failing task does not stop the ones after it
        Log.e("SequentialExecutor", "Task failed", e);
      }
    }
  }
}
