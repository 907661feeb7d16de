// Stand-in for Fabric API's Event: only the members called.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;
    /** The invoker calls every listener registered so far. */
    public Event(Function<List<T>, T> invokerFactory) { this.invoker = invokerFactory.apply(listeners); }
    public final T invoker() { return invoker; }
    public void register(T listener) { listeners.add(listener); }
}
