// Stand-in for the host (Minecraft 1.20.1): a creative inventory tab and the items shown in it.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

public class CreativeModeTab {
	private final List<Item> items = new ArrayList<>();

	public List<Item> getItems() {
		return items;
	}
}
