/*
 * Runs on every living-entity tick and, for entities whose type matches the minecraft:is_tarnished
 * tag key, adds a chunk ticket at the chunk that holds the entity, but not when m_5776_ reports
 * the client side. The event handler and the public overload both go through the private execute,
 * and the event argument is never read there.
 */
package net.mcreator.tarnished.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.TicketType;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the static handler on the Forge event bus, so no instance is ever created.
 */
@Mod.EventBusSubscriber
public class AlwaysLoadTarnishChunkProcedure {

    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        execute(event, event.getEntity());
    }

    public static void execute(Entity entity) {
        execute(null, entity);
    }

    private static void execute(@Nullable Event event, Entity entity) {
        if (entity == null)
            return;
        // The tag key is built anew on each tick before the type check.
        if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft:is_tarnished")))) {
            if (entity != null && !entity.m_20193_().m_5776_()) {
                try {
                    // Shifting the block coordinate right by 4 divides by 16 rounding down, so 37
                    // gives 2 and -1 gives -1, not 0.
                    int chunkX = Mth.m_14107_(entity.m_20185_()) >> 4;
                    int chunkZ = Mth.m_14107_(entity.m_20189_()) >> 4;
                    ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);

                    // Tickets are only added through a ServerChunkCache; any other chunk source is
                    // left alone.
                    if (entity.m_20193_().m_7726_() instanceof ServerChunkCache serverChunkCache) {
                        // Keep the entity's chunk loaded with a ticket of radius 2. It is renewed each
                        // tick and lapses once the entity has left the chunk or the level.
                        serverChunkCache.m_8387_(TicketType.f_9449_, chunkPos, 2, chunkPos);
                    }
                } catch (Exception e) {
                    // Any failure is printed and swallowed, so the entity's tick goes on as usual.
                    System.err.println("Failed to force load chunk: " + e.getMessage());
                }
            }
        }
    }
}
