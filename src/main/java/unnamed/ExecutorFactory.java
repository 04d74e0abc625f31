/*
 * Declares two factory methods, one for a scheduled executor and one for a plain executor, each
 * using threads from a given ThreadFactory.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {

  ScheduledExecutorService newScheduledExecutor(int corePoolSize,
      ThreadFactory factory,
      int connectTimeout);

  ExecutorService newExecutor(ThreadFactory factory, int registryHost);
}
