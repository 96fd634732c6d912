// Stand-in for the host (Forge 1.20.1): a registry of game objects by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
	ResourceKey<? extends Registry<V>> getRegistryKey();

	V getValue(ResourceLocation id);

	ResourceLocation getKey(V value);

	Set<ResourceLocation> getKeys();

	void register(ResourceLocation id, V value);

	static <V> IForgeRegistry<V> create(ResourceKey<? extends Registry<V>> key) {
		Map<ResourceLocation, V> entries = new LinkedHashMap<>();
		return new IForgeRegistry<>() {
			public ResourceKey<? extends Registry<V>> getRegistryKey() {
				return key;
			}

			public V getValue(ResourceLocation id) {
				// A missing id gives null here; Forge's defaulted registries, such as items, give
				// their default entry instead.
				return entries.get(id);
			}

			public ResourceLocation getKey(V value) {
				for (Map.Entry<ResourceLocation, V> entry : entries.entrySet())
					if (entry.getValue() == value)
						return entry.getKey();
				return null;
			}

			public Set<ResourceLocation> getKeys() {
				return entries.keySet();
			}

			public void register(ResourceLocation id, V value) {
				if (entries.putIfAbsent(id, value) != null)
					throw new IllegalStateException("Duplicate registration " + id);
			}
		};
	}
}
