// Stand-in for the host (Minecraft 1.20.1): a level. Blocks come from a flat generator under a map of set blocks;
// light, heights and time are computed from them as described in the README.
package net.minecraft.world.level;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
	public static final int MIN_Y = -64, MAX_Y = 320;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	private final ResourceKey<Level> dimension;
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, Integer> lightSources = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final LevelData levelData = new LevelData();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final ChunkSource chunkSource;
	private long gameTime, dayTime;

	protected Level(ResourceKey<Level> dimension, boolean clientSide, ChunkSource chunkSource) {
		this.dimension = dimension;
		this.clientSide = clientSide;
		this.chunkSource = chunkSource;
	}

	public static String fmt(double value) {
		return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public boolean m_5776_() {
		return clientSide;
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	@Override
	public RandomSource m_213780_() {
		return f_46441_;
	}

	@Override
	public RegistryAccess m_9598_() {
		return registryAccess;
	}

	public ChunkSource m_7726_() {
		return chunkSource;
	}

	/**
	 * Every position gets a normal difficulty here, while the game scales it by world difficulty,
	 * inhabited time and moon phase.
	 */
	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance(Difficulty.NORMAL);
	}

	public long m_46467_() {
		return gameTime;
	}

	public void setGameTime(long gameTime) {
		this.gameTime = gameTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	public boolean m_46462_() {
		long time = dayTime % 24000L;
		return time >= 13000L && time < 23000L;
	}

	public boolean m_46461_() {
		return !m_46462_();
	}

	public int m_5736_() {
		return 63;
	}

	public int m_151558_() {
		return MAX_Y;
	}

	/** The flat generator: the overworld is bedrock, stone and a grass top at 63; the nether is netherrack. */
	private BlockState generate(int y) {
		if (y < MIN_Y || y > 63)
			return Blocks.f_50016_.m_49966_();
		if (dimension == f_46429_)
			return Blocks.f_50134_.m_49966_();
		return (y == MIN_Y ? Blocks.f_50752_ : y < 63 ? Blocks.f_50069_ : Blocks.f_50440_).m_49966_();
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state != null ? state : generate(pos.m_123342_());
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (pos.m_123342_() < MIN_Y || pos.m_123342_() >= MAX_Y)
			return false;
		blocks.put(pos, state);
		int light = state.m_60734_().getLightEmission();
		if (light > 0)
			lightSources.put(pos, light);
		else
			lightSources.remove(pos);
		return true;
	}

	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60795_();
	}

	public FluidState m_6425_(BlockPos pos) {
		boolean water = m_8055_(pos).m_60734_() == Blocks.WATER;
		return new FluidState(water ? Fluids.f_76193_ : Fluids.f_76191_, water);
	}

	/** One above the highest block that blocks motion (solid or fluid); NO_LEAVES also skips leaves. */
	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		for (int y = MAX_Y - 1; y >= MIN_Y; y--) {
			BlockState state = m_8055_(new BlockPos(x, y, z));
			if (state.m_60734_().blocksMotion() && !(type == Heightmap.Types.MOTION_BLOCKING_NO_LEAVES && state.m_60734_() == Blocks.OAK_LEAVES))
				return y + 1;
		}
		return MIN_Y;
	}

	/** No light inside a solid block; sky light is 15 where no non-air block stands above in the column; block light falls 1 a block from each source. */
	public int m_45517_(LightLayer layer, BlockPos pos) {
		if (m_8055_(pos).m_280296_())
			return 0;
		if (layer == LightLayer.SKY) {
			if (dimension == f_46429_)
				return 0;
			for (int y = pos.m_123342_() + 1; y < MAX_Y; y++)
				if (!m_46859_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())))
					return 0;
			return 15;
		}
		// Block light here reaches through walls, since distance is counted straight from each
		// source with no check on what lies between, while the game spreads light only through
		// open or transparent blocks.
		int light = 0;
		for (Map.Entry<BlockPos, Integer> source : lightSources.entrySet())
			light = Math.max(light, source.getValue() - source.getKey().distManhattan(pos));
		return light;
	}

	public int m_46803_(BlockPos pos) {
		return Math.max(m_45517_(LightLayer.BLOCK, pos), m_45517_(LightLayer.SKY, pos) - (m_46462_() ? 11 : 0));
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities)
			if (type.isInstance(entity) && !entity.m_213877_() && entity.getBoundingBox().intersects(area) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	/**
	 * Always adds and returns true here, even for an entity already in the list, and posts no join
	 * event, where the game refuses an entity whose id is already present.
	 */
	public boolean m_7967_(Entity entity) {
		entities.add(entity);
		System.out.println(entity.m_6095_().getKey() + " added at " + fmt(entity.m_20185_()) + " " + fmt(entity.m_20186_()) + " " + fmt(entity.m_20189_()));
		return true;
	}

	public void removeEntity(Entity entity) {
		if (entities.remove(entity))
			System.out.println(entity.m_6095_().getKey() + " removed");
	}

	@Override
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		System.out.println("sound " + sound.m_11660_() + " at " + pos);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		System.out.println("local sound " + sound.m_11660_() + " at " + fmt(x) + " " + fmt(y) + " " + fmt(z));
	}

	public void tick() {
		gameTime++;
		dayTime++;
		for (Entity entity : new ArrayList<>(entities))
			if (!entity.m_213877_())
				entity.m_8119_();
	}
}
