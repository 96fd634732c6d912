// Stand-in for the host (Minecraft 1.20.1): the point of an entity that looks.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET, EYES
	}
}
