/*
 * Checks two executors from the executors package. The sequential executor is wrapped around a
 * four-thread pool and must run its tasks one at a time, in submission order. It must also keep
 * running later tasks after the executor it wraps rejects one, or after a task throws. The
 * main-thread executor must hold a task until the main looper runs, which Robolectric lets the
 * test trigger by idling that looper.
 */
package executors;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecutorsTest {

    @Test
    public void sequentialExecutorRunsOneTaskAtATimeInOrder() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        Executor sequential = DirectExecutors.sequentialExecutor(pool);
        List<Integer> order = new ArrayList<>();
        AtomicInteger running = new AtomicInteger();
        AtomicInteger mostRunning = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(40);

        for (int i = 0; i < 40; i++) {
            int task = i;
            sequential.execute(() -> {
                // Keeps the highest count of tasks seen running at once; with the sequential
                // wrapper it must stay at 1 even though the pool has four threads.
                mostRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
                LockSupport.parkNanos(1_000_000);
                synchronized (order) {
                    order.add(task);
                }
                running.decrementAndGet();
                done.countDown();
            });
        }

        // Fails rather than hangs if the 40 tasks do not all finish within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        pool.shutdown();
        assertEquals(1, mostRunning.get());
        for (int i = 0; i < 40; i++) {
            assertEquals(i, (int) order.get(i));
        }
    }

    @Test
    public void sequentialExecutorGoesOnAfterARejectedOrFailingTask() {
        AtomicBoolean reject = new AtomicBoolean(true);
        Executor sequential = DirectExecutors.sequentialExecutor(task -> {
            // Only the first submission is rejected, because getAndSet clears the flag.
            if (reject.getAndSet(false)) {
                throw new RejectedExecutionException();
            }
            task.run();
        });
        List<String> ran = new ArrayList<>();

        assertThrows(RejectedExecutionException.class, () -> sequential.execute(() -> ran.add("rejected")));
        // The test expects execute to return normally even though this task throws.
        sequential.execute(() -> {
            throw new IllegalStateException();
        });
        // The wrapped executor runs each task on the calling thread, so "after" is in the list by
        // the time execute returns; the rejected task never ran.
        sequential.execute(() -> ran.add("after"));
        assertEquals(List.of("after"), ran);
    }

    @Test
    public void mainThreadExecutorRunsTaskOnlyWhenMainLooperRuns() {
        AtomicBoolean ran = new AtomicBoolean();

        MainThreadExecutor.INSTANCE.execute(() -> ran.set(true));
        assertFalse(ran.get());

        shadowOf(getMainLooper()).idle();
        assertTrue(ran.get());
    }
}
