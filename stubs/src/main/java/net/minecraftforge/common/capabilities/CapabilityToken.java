// Stand-in for the host (Forge 1.20.1): names a capability by its type argument.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
	String getType() {
		return getClass().getGenericSuperclass().getTypeName();
	}
}
