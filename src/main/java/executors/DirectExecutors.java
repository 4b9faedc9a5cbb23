/*
 * Supplies executors: one shared executor that runs each task at once on the calling thread, and a
 * wrapper that builds a SequentialExecutor over a given executor.
 */
package executors;

import java.util.concurrent.Executor;

public abstract class DirectExecutors {

  // Runs each task immediately on the calling thread.
  public static Executor directExecutor() {
    return DirectExecutor.INSTANCE;
  }

  public static Executor sequentialExecutor(Executor executor) {
    return new SequentialExecutor(executor);
  }

  /**
   * An enum gives one shared, stateless instance.
   */
  private enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
      // Exceptions thrown by the task propagate straight to the caller of execute.
      command.run();
    }
  }

}
