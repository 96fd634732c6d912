// Stand-in for the host (Forge 1.20.1): a capability, by name.
package net.minecraftforge.common.capabilities;

public record Capability<T>(String name) {
}
