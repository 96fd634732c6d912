// Stand-in for the host (Minecraft 1.20.1): a named block-state property and its values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T extends Comparable<T>> {
	private final String name;
	private final List<T> values;

	protected Property(String name, List<T> values) {
		this.name = name;
		this.values = values;
	}

	public String getName() {
		return name;
	}

	public List<T> getPossibleValues() {
		return values;
	}

	/**
	 * Text matches case-insensitively and unknown text throws; the game returns an empty Optional.
	 */
	public T parse(String text) {
		for (T value : values)
			if (value.toString().equalsIgnoreCase(text))
				return value;
		throw new IllegalArgumentException("Invalid value " + text + " for property " + name);
	}
}
