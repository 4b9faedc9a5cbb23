/*
 * Executor that posts each task to the main looper's queue, so tasks run later on the main thread
 * in submission order, never inside execute.
 */
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Posts tasks to the main thread.
 */
public enum MainThreadExecutor implements Executor {

  INSTANCE;

  /**
   * Created once when the enum class initializes; getMainLooper works from any thread.
   */
  private final static Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public void execute(Runnable command) {
    mainHandler.post(command);
  }
}
