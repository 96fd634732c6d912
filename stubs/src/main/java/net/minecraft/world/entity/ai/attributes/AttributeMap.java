// Stand-in for the host (Minecraft 1.20.1): a living entity's attribute values.
package net.minecraft.world.entity.ai.attributes;

public class AttributeMap {
	private final AttributeSupplier supplier;

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	public double getValue(Attribute attribute) {
		return supplier == null ? attribute.defaultValue() : supplier.getBaseValue(attribute);
	}
}
