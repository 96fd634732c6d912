// Stand-in for the host (Minecraft 1.20.1): a tag, whose members are read from data/<ns>/tags/<registry>s/<path>.json on the classpath.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	private static final Map<String, Set<ResourceLocation>> MEMBERS = new ConcurrentHashMap<>();
	private static final Pattern ENTRY = Pattern.compile("\"([a-z0-9_.-]+:[a-z0-9_./-]+)\"");

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	public boolean contains(ResourceLocation id) {
		String file = "data/" + location.getNamespace() + "/tags/" + registry.m_135782_().getPath() + "s/" + location.getPath() + ".json";
		return MEMBERS.computeIfAbsent(file, TagKey::read).contains(id);
	}

	private static Set<ResourceLocation> read(String file) {
		Set<ResourceLocation> members = new HashSet<>();
		try {
			Enumeration<java.net.URL> urls = Thread.currentThread().getContextClassLoader().getResources(file);
			while (urls.hasMoreElements()) {
				try (InputStream in = urls.nextElement().openStream()) {
					String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
					// Entries starting with # and the replace field are ignored, so every
					// classpath copy is merged regardless; the game expands nested tags and
					// honours replace.
					Matcher m = ENTRY.matcher(json.substring(Math.max(0, json.indexOf("\"values\""))));
					while (m.find())
						members.add(new ResourceLocation(m.group(1)));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read tag " + file, e);
		}
		return members;
	}
}
