// Stand-in for the host (Minecraft 1.20.1): fence gates.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class FenceGateBlock extends Block {
	public static final BooleanProperty f_53341_ = BlockStateProperties.f_61446_;

	public FenceGateBlock(String name) {
		// Real gates also have powered and in_wall.
		super(name, false, true, 0, BlockStateProperties.f_61374_, f_53341_);
	}
}
