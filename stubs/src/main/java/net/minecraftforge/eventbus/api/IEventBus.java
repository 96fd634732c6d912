// Stand-in for the host (Forge 1.20.1): an event bus. register takes a class (its static listeners) or an object (its instance listeners);
// post calls each listener whose parameter type fits the event.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public interface IEventBus {
	void register(Object target);

	<T extends Event> void addListener(Class<T> type, Consumer<T> listener);

	boolean post(Event event);

	static IEventBus create() {
		record Listener(Class<?> type, Consumer<Event> call) {
		}
		List<Listener> listeners = new CopyOnWriteArrayList<>();
		return new IEventBus() {
			public void register(Object target) {
				boolean isClass = target instanceof Class<?>;
				for (Method method : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
					if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass || method.getParameterCount() != 1)
						continue;
					method.setAccessible(true);
					listeners.add(new Listener(method.getParameterTypes()[0], event -> {
						try {
							method.invoke(isClass ? null : target, event);
						} catch (InvocationTargetException e) {
							throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
						} catch (IllegalAccessException e) {
							throw new IllegalStateException(e);
						}
					}));
				}
			}

			public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
				listeners.add(new Listener(type, event -> listener.accept(type.cast(event))));
			}

			// Listeners run in registration order with no priorities, and the result is always
			// false, whereas Forge sorts by priority and reports a cancelled event as true.
			public boolean post(Event event) {
				for (Listener listener : listeners)
					if (listener.type().isInstance(event))
						listener.call().accept(event);
				return false;
			}
		};
	}
}
