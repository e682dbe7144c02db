// Stand-in for a thread-debugging library (not served): a daemon thread counts the live threads
// every interval and hands the counts to the listener.
package monitor;

import java.util.Map;

public final class ThreadMonitor {
    public interface Listener {
        default void onThreadsCounted(Map<String, Integer> counts) {
        }
    }

    public static void start(ThreadConfig config, long intervalMillis, Listener listener) {
        Thread monitor = new Thread(() -> {
            try {
                while (true) {
                    listener.onThreadsCounted(config.count(Thread.getAllStackTraces().keySet()));
                    Thread.sleep(intervalMillis);
                }
            } catch (InterruptedException e) {
                // stopped with the process
            }
        }, "ThreadMonitor");
        monitor.setDaemon(true);
        monitor.start();
    }
}
