// Stand-in for the host (Minecraft 1.20.1): a block type, with the traits the stand-in's world computes from.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
	private final ResourceLocation id;
	private final boolean solid;
	private final boolean blocksMotion;
	private final int lightEmission;
	private final StateDefinition stateDefinition;
	private final BlockState defaultState;

	public Block(String name, boolean solid, boolean blocksMotion, int lightEmission, Property<?>... properties) {
		this.id = new ResourceLocation(name);
		this.solid = solid;
		this.blocksMotion = blocksMotion;
		this.lightEmission = lightEmission;
		this.stateDefinition = new StateDefinition(List.of(properties));
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> property : properties)
			values.put(property, property.getPossibleValues().get(0));
		this.defaultState = new BlockState(this, values);
	}

	public ResourceLocation getId() {
		return id;
	}

	public boolean isSolid() {
		return solid;
	}

	public boolean blocksMotion() {
		return blocksMotion;
	}

	public int getLightEmission() {
		return lightEmission;
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public StateDefinition m_49965_() {
		return stateDefinition;
	}

	@Override
	public String toString() {
		return "Block{" + id + "}";
	}
}
