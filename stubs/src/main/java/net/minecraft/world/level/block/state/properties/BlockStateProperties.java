// Stand-in for the host (Minecraft 1.20.1): the shared block-state properties; the first value is the default.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final DirectionProperty f_61374_ = new DirectionProperty("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	public static final BooleanProperty f_61446_ = new BooleanProperty("open");
	/**
	 * The game lists UPPER first; here LOWER comes first.
	 */
	public static final EnumProperty<DoubleBlockHalf> f_61401_ = new EnumProperty<>("half", DoubleBlockHalf.LOWER, DoubleBlockHalf.UPPER);
	public static final EnumProperty<BedPart> f_61391_ = new EnumProperty<>("part", BedPart.FOOT, BedPart.HEAD);
	public static final EnumProperty<Direction.Axis> f_61365_ = new EnumProperty<>("axis", Direction.Axis.Y, Direction.Axis.X, Direction.Axis.Z);
	public static final EnumProperty<Direction.Axis> f_61364_ = new EnumProperty<>("axis", Direction.Axis.X, Direction.Axis.Z);
}
