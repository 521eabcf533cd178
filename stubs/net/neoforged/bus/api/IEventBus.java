/* Stand-in for the game or its loader, not their code: only the members that Quick Command Tools calls. */
package net.neoforged.bus.api;

public interface IEventBus {
    void register(Class<?> subscriber);

    void post(Event event);
}
