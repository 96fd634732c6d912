// Stand-in for the host (Minecraft 1.20.1): the six directions, with Minecraft's yaw convention (south = 0).
package net.minecraft.core;

import net.minecraft.util.Mth;

public enum Direction {
	DOWN(-1, 0, -1, 0, Axis.Y), UP(-1, 0, 1, 0, Axis.Y), NORTH(2, 0, 0, -1, Axis.Z), SOUTH(0, 0, 0, 1, Axis.Z), WEST(1, -1, 0, 0, Axis.X), EAST(3, 1, 0, 0, Axis.X);

	private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
	private final int data2d, stepX, stepY, stepZ;
	private final Axis axis;

	Direction(int data2d, int stepX, int stepY, int stepZ, Axis axis) {
		this.data2d = data2d;
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
		this.axis = axis;
	}

	public int getStepX() {
		return stepX;
	}

	public int getStepY() {
		return stepY;
	}

	public int getStepZ() {
		return stepZ;
	}

	public float m_122435_() {
		return (data2d & 3) * 90;
	}

	public Direction m_122424_() {
		return switch (this) {
			case DOWN -> UP;
			case UP -> DOWN;
			case NORTH -> SOUTH;
			case SOUTH -> NORTH;
			case WEST -> EAST;
			case EAST -> WEST;
		};
	}

	public Direction m_122427_() {
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	public static Direction m_122364_(double yRot) {
		return BY_2D[Mth.m_14107_(yRot / 90.0 + 0.5) & 3];
	}

	public static Direction m_122387_(Axis axis, AxisDirection direction) {
		for (Direction d : values())
			if (d.axis == axis && (d.stepX + d.stepY + d.stepZ > 0) == (direction == AxisDirection.POSITIVE))
				return d;
		throw new IllegalArgumentException(axis + " " + direction);
	}

	@Override
	public String toString() {
		return name().toLowerCase();
	}

	public enum Axis {
		X, Y, Z;

		@Override
		public String toString() {
			return name().toLowerCase();
		}
	}

	public enum AxisDirection {
		POSITIVE, NEGATIVE
	}
}
