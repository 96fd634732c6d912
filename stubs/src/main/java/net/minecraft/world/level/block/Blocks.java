// Stand-in for the host (Minecraft 1.20.1): the blocks the mod names (SRG fields) and the ones the stand-in adds (plain names).
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class Blocks {
	private static final Map<ResourceLocation, Block> BY_ID = new HashMap<>();
	public static final Block f_50016_ = register(new Block("air", false, false, 0));
	public static final Block f_50069_ = terrain("stone");
	public static final Block f_152550_ = terrain("deepslate");
	public static final Block f_50334_ = terrain("andesite");
	public static final Block f_50228_ = terrain("diorite");
	public static final Block f_50122_ = terrain("granite");
	public static final Block f_152496_ = terrain("tuff");
	public static final Block f_50493_ = terrain("dirt");
	public static final Block f_49994_ = terrain("gravel");
	public static final Block f_50652_ = terrain("cobblestone");
	public static final Block f_152497_ = terrain("calcite");
	public static final Block f_50730_ = terrain("blackstone");
	public static final Block f_50134_ = terrain("netherrack");
	public static final Block f_50135_ = terrain("soul_sand");
	public static final Block f_50136_ = terrain("soul_soil");
	public static final Block f_50137_ = terrain("basalt");
	public static final Block f_50062_ = terrain("sandstone");
	public static final Block f_50440_ = terrain("grass_block");
	public static final Block f_50599_ = terrain("podzol");
	public static final Block f_50195_ = terrain("mycelium");
	public static final Block f_50079_ = terrain("mossy_cobblestone");
	public static final Block f_50352_ = terrain("terracotta");
	public static final Block f_50394_ = terrain("red_sandstone");
	public static final Block f_49992_ = terrain("sand");
	public static final Block f_49993_ = terrain("red_sand");
	public static final Block f_50752_ = terrain("bedrock");
	public static final Block f_50166_ = register(new DoorBlock("iron_door"));
	public static final Block f_50376_ = register(new Block("iron_trapdoor", false, true, 0, BlockStateProperties.f_61374_, BlockStateProperties.f_61446_));
	/**
	 * Water blocks motion in this stub so that the heightmap counts it, as Minecraft's
	 * MOTION_BLOCKING does for fluids. Minecraft's water does not stop movement.
	 */
	public static final Block WATER = register(new Block("water", false, true, 0));
	public static final Block TORCH = register(new Block("torch", false, false, 14));
	public static final Block WALL_TORCH = register(new Block("wall_torch", false, false, 14, BlockStateProperties.f_61374_));
	public static final Block LANTERN = register(new Block("lantern", false, true, 15));
	public static final Block GLOW_LICHEN = register(new Block("glow_lichen", false, false, 7));
	public static final Block OAK_DOOR = register(new DoorBlock("oak_door"));
	public static final Block RED_BED = register(new BedBlock("red_bed"));
	public static final Block OAK_FENCE_GATE = register(new FenceGateBlock("oak_fence_gate"));
	public static final Block OAK_TRAPDOOR = register(new Block("oak_trapdoor", false, true, 0, BlockStateProperties.f_61374_, BlockStateProperties.f_61446_));
	public static final Block OAK_LEAVES = register(new Block("oak_leaves", false, true, 0));

	private static Block terrain(String name) {
		return register(new Block(name, true, true, 0));
	}

	private static Block register(Block block) {
		BY_ID.put(block.getId(), block);
		return block;
	}

	public static Block byId(ResourceLocation id) {
		return BY_ID.get(id);
	}
}
