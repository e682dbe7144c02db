// Stand-in for a thread-debugging library (not served): which threads to leave out of the
// counts, and the names under which thread pools are counted.
package monitor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ThreadConfig {
    private final List<String> excluded = new ArrayList<>();
    private final Map<String, String> aliases = new LinkedHashMap<>();

    public static ThreadConfig create() {
        return new ThreadConfig();
    }

    public ThreadConfig exclude(String namePrefix) {
        excluded.add(namePrefix);
        return this;
    }

    public ThreadConfig alias(String namePrefix, String alias) {
        aliases.put(namePrefix, alias);
        return this;
    }

    /** Counts the threads by name, or by alias for a pool, leaving out the excluded ones. */
    Map<String, Integer> count(Iterable<Thread> threads) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        next:
        for (Thread thread : threads) {
            String name = thread.getName();
            for (String prefix : excluded) {
                if (name.startsWith(prefix)) continue next;
            }
            for (Map.Entry<String, String> alias : aliases.entrySet()) {
                if (name.startsWith(alias.getKey())) {
                    name = alias.getValue();
                    break;
                }
            }
            counts.merge(name, 1, Integer::sum);
        }
        return counts;
    }
}
