// Stand-in for the host (Minecraft 1.20.1): beds.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class BedBlock extends Block {
	public static final DirectionProperty f_54117_ = BlockStateProperties.f_61374_;
	public static final EnumProperty<BedPart> f_49440_ = BlockStateProperties.f_61391_;

	public BedBlock(String name) {
		super(name, false, true, 0, f_54117_, f_49440_);
	}
}
