// Stand-in for the host (Minecraft 1.20.1): an item.
package net.minecraft.world.item;

public class Item {
	/**
	 * The properties are ignored here. Minecraft's Item takes its stack size and durability from
	 * them.
	 */
	public Item(Properties properties) {
	}

	public static class Properties {
	}
}
