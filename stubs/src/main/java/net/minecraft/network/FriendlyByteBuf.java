// Stand-in for the host (Minecraft 1.20.1): a packet buffer, read back in the order it was written.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	private final Deque<Object> contents = new ArrayDeque<>();

	public void writeInt(int value) {
		contents.add(value);
	}

	public int readInt() {
		return (Integer) contents.remove();
	}

	public void m_130079_(CompoundTag tag) {
		contents.add(tag.m_6426_());
	}

	public CompoundTag m_130260_() {
		return (CompoundTag) contents.remove();
	}
}
