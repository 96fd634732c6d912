package net.mcreator.tarnished.procedures;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.tarnished.entity.TarnishHuntEntity;
import net.mcreator.tarnished.init.TarnishedModParticleTypes;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Per-entity AI state for this mob, kept in static maps keyed by entity id and driven once per
 * tick by execute. The climb maps are cleared in completeClimb, and every map drops the mob when it
 * leaves the level (death, despawn or unload). All timers use wall-clock milliseconds, not game ticks.
 */
@Mod.EventBusSubscriber
public class TarnishHuntOnEntityTickUpdateProcedure {

	// Stati per ogni entità
	private static final Map<Integer, String> currentBehaviorMap = new HashMap<>();
	private static final Map<Integer, Long> lastBehaviorChangeMap = new HashMap<>();
	/**
	 * Minimum gap in milliseconds between distance-driven behavior switches, so the mob does not
	 * flicker between SPRINT, SNEAK and WANDER at a boundary.
	 */
	private static final long BEHAVIOR_CHANGE_COOLDOWN = 3000;

	// Velocità configurabili
	private static final double WANDER_SPEED = 0.15;
	private static final double SNEAK_SPEED = 0.25;
	private static final double SPRINT_SPEED = 0.45;

	// Velocità acqua
	private static final double WATER_SPEED = 0.15;

	// Sistema di arrampicata
	private static final Map<Integer, Boolean> isClimbingMap = new HashMap<>();
	private static final Map<Integer, Long> climbStartTimeMap = new HashMap<>();
	private static final Map<Integer, BlockPos> climbTargetPosMap = new HashMap<>();
	private static final Map<Integer, BlockPos> climbStartPosMap = new HashMap<>();
	private static final Map<Integer, Vec3> climbDirectionMap = new HashMap<>();

	// Sistema di wander
	private static final Map<Integer, Long> lastWanderActionMap = new HashMap<>();
	private static final Map<Integer, Vec3> currentWanderDirectionMap = new HashMap<>();
	private static final Map<Integer, Boolean> isWanderingPausedMap = new HashMap<>();
	/**
	 * Wander cycle: move for 2000 ms, then stand still for 1500 ms, then pick a new direction.
	 * That is 3.5 s per full cycle.
	 */
	private static final long WANDER_MOVE_DURATION = 2000;
	private static final long WANDER_PAUSE_DURATION = 1500;

	// Sistema di suoni con durate personalizzate
	private static final Map<Integer, Long> lastSoundTimeMap = new HashMap<>();
	/**
	 * An empty string means no sound is currently considered playing; canPlaySound relies on this.
	 */
	private static final Map<Integer, String> currentSoundMap = new HashMap<>(); // Traccia il suono corrente
	private static final Map<Integer, Long> soundStartTimeMap = new HashMap<>(); // Quando è iniziato il suono corrente
	/**
	 * Repeat interval used for any sound type that getRepeatInterval does not list.
	 */
	private static final long SOUND_COOLDOWN = 1000;

	// Durate specifiche per ogni suono
	private static final long SOUND_AGGRESSIVE_DURATION = 2000; // 2 secondi
	private static final long SOUND_BREATHING_DURATION = 3000; // 3 secondi
	private static final long SOUND_HEAVY_BREATHING_DURATION = 2500; // 2.5 secondi

	// Intervalli di ripetizione specifici
	private static final long AGGRESSIVE_REPEAT_INTERVAL = 4000; // 4 secondi
	private static final long BREATHING_REPEAT_INTERVAL = 8000; // 8 secondi  
	private static final long HEAVY_BREATHING_REPEAT_INTERVAL = 6000; // 6 secondi

	// Sistema di difesa automatica
	private static final Map<Integer, Long> lastDefenseTimeMap = new HashMap<>();
	private static final long DEFENSE_COOLDOWN = 1000; // 1 secondo tra attacchi difensivi
	private static final double DEFENSE_RANGE = 15.0; // Raggio di rilevamento minacce

	/**
	 * Tick order matters: defense first, then water, then range, climbing and behavior. Each
	 * branch that returns skips everything after it for this tick.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || !(entity instanceof TarnishHuntEntity)) return;

		TarnishHuntEntity tarnishEntity = (TarnishHuntEntity) entity;
		int entityId = entity.getId();

		// Must run before any map lookup below. The unboxing at isClimbingMap.get would throw on a
		// missing key, and completeClimb removes that key.
		initializeEntityStates(entityId);

		// PRIORITÀ MASSIMA: Controlla se difendersi da attacchi
		if (checkAndDefendAgainstAttackers(world, tarnishEntity, entityId)) {
			// A defensive spit replaces all movement and attacks for this tick. The 1000 ms
			// cooldown means this happens at most once per second.
			return; // Esci se ha effettuato un attacco difensivo
		}

		// Safe to unbox only because initializeEntityStates has just ensured the key exists.
		boolean isClimbing = isClimbingMap.get(entityId);

		// getNearestPlayer only searches a 25-block cube, which is 12.5 blocks from the centre on
		// each axis.
		Player nearestPlayer = getNearestPlayer(world, x, y, z);

		// CONTROLLO ACQUA
		if (isEntityInWater(entity)) {
			if (nearestPlayer != null) {
				handleWaterMovement(entity, nearestPlayer, entityId);
			} else {
				handleWaterWandering(world, entity, entityId);
			}
			return;
		}

		if (nearestPlayer != null) {
			double distance = entity.distanceTo(nearestPlayer);

			// Se troppo lontano, ignora tutto e wander
			if (distance > 25.0) {
				setBehavior(tarnishEntity, entityId, "WANDER");
				wanderingBehavior(world, tarnishEntity, nearestPlayer, entityId);
				return;
			}

			// SE STA ARRAMPICANDO, CONTINUA SOLO L'ARRAMPICATA
			if (isClimbing) {
				performClimb(world, tarnishEntity, entityId);
				return;
			}

			// CONTROLLA L'ARRAMPICATA
			if (shouldClimb(world, entity, nearestPlayer, entityId)) {
				startClimb(world, tarnishEntity, nearestPlayer, entityId);
				return;
			}

			// LOGICA COMPORTAMENTALE
			String currentBehavior = currentBehaviorMap.get(entityId);
			Long lastBehaviorChange = lastBehaviorChangeMap.get(entityId);
			long currentTime = System.currentTimeMillis();

			// initializeEntityStates stamps this time on first sight, so a new entity keeps WANDER
			// for at least 3 s before it can switch.
			boolean canChangeBehavior = (lastBehaviorChange == null || (currentTime - lastBehaviorChange) > BEHAVIOR_CHANGE_COOLDOWN);

			if (canChangeBehavior) {
				// The result depends only on distance: under 5 gives SPRINT, under 15 gives SNEAK,
				// otherwise WANDER. For example, 4.9 blocks gives SPRINT and 14.9 gives SNEAK.
				String newBehavior = determineBehavior(distance, currentBehavior);
				if (!newBehavior.equals(currentBehavior)) {
					System.out.println("BEHAVIOR CHANGE: " + currentBehavior + " -> " + newBehavior + " (distance: " + distance + ")");
					setBehavior(tarnishEntity, entityId, newBehavior);
					lastBehaviorChangeMap.put(entityId, currentTime);
				}
			}

			// ESEGUI COMPORTAMENTO
			String behavior = currentBehaviorMap.get(entityId);

			switch (behavior) {
				case "SPRINT":
					sprintingBehavior(world, tarnishEntity, nearestPlayer, entityId);
					break;
				case "SNEAK":
					sneakingBehavior(world, tarnishEntity, nearestPlayer, entityId);
					break;
				case "WANDER":
				default:
					wanderingBehavior(world, tarnishEntity, nearestPlayer, entityId);
					break;
			}

			// ATTACCO
			if (distance < 2.5) {
				// Applied every tick while closer than 2.5 blocks, independent of the current
				// behavior.
				attackPlayer(world, entity, nearestPlayer);
			}

		} else {
			setBehavior(tarnishEntity, entityId, "WANDER");
			wanderingBehavior(world, tarnishEntity, null, entityId);
		}
	}

	@SubscribeEvent
	public static void onEntityLeaveLevel(EntityLeaveLevelEvent event) {
		if (event.getEntity() instanceof TarnishHuntEntity) {
			int entityId = event.getEntity().getId();
			for (Map<Integer, ?> map : List.of(currentBehaviorMap, lastBehaviorChangeMap, isClimbingMap, climbStartTimeMap, climbTargetPosMap, climbStartPosMap, climbDirectionMap,
					lastWanderActionMap, currentWanderDirectionMap, isWanderingPausedMap, lastSoundTimeMap, currentSoundMap, soundStartTimeMap, lastDefenseTimeMap))
				map.remove(entityId);
		}
	}

	// Sistema di difesa automatica contro attaccanti
	private static boolean checkAndDefendAgainstAttackers(LevelAccessor world, TarnishHuntEntity entity, int entityId) {
		// Controlla cooldown del difesa
		Long lastDefenseTime = lastDefenseTimeMap.get(entityId);
		long currentTime = System.currentTimeMillis();

		// Cooldown check. The initial value of 0 means the first check always passes.
		if (lastDefenseTime != null && (currentTime - lastDefenseTime) < DEFENSE_COOLDOWN) {
			return false; // Ancora in cooldown
		}

		// Cerca entità che stanno attaccando Hunt
		List<Entity> nearbyEntities = world.getEntitiesOfClass(Entity.class, AABB.ofSize(entity.position(), DEFENSE_RANGE * 2, DEFENSE_RANGE * 2, DEFENSE_RANGE * 2));

		for (Entity target : nearbyEntities) {
			// Controlla se sta attaccando Hunt
			if (isAttackingEntity(target, entity)) {
				performBloodSpitAttack(world, entity, target, entityId);
				lastDefenseTimeMap.put(entityId, currentTime);
				return true; // Ha effettuato un attacco difensivo
			}
		}

		return false;
	}

	// Metodo per determinare se un'entità sta attaccando Hunt
	private static boolean isAttackingEntity(Entity potentialAttacker, TarnishHuntEntity huntEntity) {
		// Escludi Hunt stesso
		if (potentialAttacker == huntEntity) return false;

		// Escludi Player/Giocatori
		if (potentialAttacker instanceof Player) return false;

		// Solo creature/mob/proiettili
		if (!(potentialAttacker instanceof LivingEntity || potentialAttacker instanceof Projectile)) return false;

		// Se è un proiettile, controlla se viene diretto verso Hunt
		if (potentialAttacker instanceof Projectile projectile) {
			Entity owner = projectile.getOwner();
			// Projectiles from players, or with no owner, are ignored. The mob's own projectiles
			// are ignored too.
			if (owner != null && !(owner instanceof Player) && owner != huntEntity) {
				// Controlla se il proiettile viene diretto verso Hunt (entro 10 blocchi)
				double distance = projectile.distanceTo(huntEntity);
				if (distance < 10.0) {
					Vec3 projectileMotion = projectile.getDeltaMovement();
					Vec3 toHunt = huntEntity.position().subtract(projectile.position()).normalize();
					double dot = projectileMotion.normalize().dot(toHunt);
					// A dot product of unit vectors above 0.7 means the flight path is within
					// about 45 degrees of pointing straight at the mob.
					return dot > 0.7; // Il proiettile viene diretto verso Hunt
				}
			}
		}

		// Controlla se il mob ha Hunt come target
		if (potentialAttacker instanceof Mob mob) {
			// A projectile that is not aimed at the mob falls through to here. Because a
			// projectile is not a Mob, it then returns false.
			return mob.getTarget() == huntEntity;
		}

		return false;
	}

	// Attacco difensivo con sputo di sangue
	private static void performBloodSpitAttack(LevelAccessor world, TarnishHuntEntity huntEntity, Entity attacker, int entityId) {
		// The cast below is only valid on the server side.
		if (world.isClientSide()) return;

		ServerLevel serverWorld = (ServerLevel) world;

		// Fai girare la testa verso il target
		huntEntity.lookAt(EntityAnchorArgument.Anchor.EYES, attacker.position().add(0, attacker.getEyeHeight(), 0));

		Vec3 huntPos = huntEntity.position().add(0, huntEntity.getEyeHeight(), 0);
		Vec3 attackerPos = attacker.position().add(0, attacker.getEyeHeight() / 2, 0);
		Vec3 direction = attackerPos.subtract(huntPos).normalize();

		// Particelle di sputo di sangue
		int particles = 20;
		double spread = 0.1; // Riduci la dispersione per un getto più compatto

		for (int i = 0; i < particles; i++) {
			Vec3 spreadDir = direction.add((world.getRandom().nextDouble() - 0.5) * spread, (world.getRandom().nextDouble() - 0.5) * spread, (world.getRandom().nextDouble() - 0.5) * spread).normalize();

			double speed = 1.5; // Velocità element_flesh
			// Each particle sits 0.3 blocks further along the aim line, so 20 particles draw a jet
			// from the eyes out to 5.7 blocks.
			Vec3 particlePos = huntPos.add(spreadDir.scale(i * 0.3));

			serverWorld.sendParticles(TarnishedModParticleTypes.FLESH.get(), particlePos.x, particlePos.y, particlePos.z, 1, 0.0, 0.0, 0.0, speed);
		}

		// Effetti sul target
		if (attacker instanceof LivingEntity livingAttacker) {
			// One-shot del target
			livingAttacker.hurt(attacker.damageSources().mobAttack(huntEntity), Float.MAX_VALUE);

			// Se muore, particelle sanguinolente aggiuntive
			if (!livingAttacker.isAlive()) {
				serverWorld.sendParticles(TarnishedModParticleTypes.FLESH.get(), attackerPos.x, attackerPos.y, attackerPos.z, 50, 0.5, 0.5, 0.5, 0.2);
			}
		} else if (attacker instanceof Projectile projectile) {
			// Distruggi il proiettile
			projectile.discard();

			// Particelle di esplosione del proiettile
			Vec3 projPos = projectile.position();
			serverWorld.sendParticles(TarnishedModParticleTypes.FLESH.get(), projPos.x, projPos.y, projPos.z, 10, 0.2, 0.2, 0.2, 0.1);
		}

		System.out.println("DEFENSIVE ATTACK: Hunt spat blood at " + attacker.getName().getString());
	}

	// INIZIALIZZAZIONE STATI ENTITÀ
	private static void initializeEntityStates(int entityId) {
		if (!currentBehaviorMap.containsKey(entityId)) {
			currentBehaviorMap.put(entityId, "WANDER");
		}
		if (!lastBehaviorChangeMap.containsKey(entityId)) {
			// The timestamp is set to now rather than left empty, which delays the first behavior
			// change by BEHAVIOR_CHANGE_COOLDOWN.
			lastBehaviorChangeMap.put(entityId, System.currentTimeMillis());
		}
		if (!isClimbingMap.containsKey(entityId)) {
			isClimbingMap.put(entityId, false);
		}
		if (!lastWanderActionMap.containsKey(entityId)) {
			lastWanderActionMap.put(entityId, System.currentTimeMillis());
		}
		if (!isWanderingPausedMap.containsKey(entityId)) {
			isWanderingPausedMap.put(entityId, false);
		}
		if (!lastSoundTimeMap.containsKey(entityId)) {
			// 0 means "never played". canPlaySound then skips the repeat-interval check and allows
			// the first sound immediately.
			lastSoundTimeMap.put(entityId, 0L);
		}
		if (!currentSoundMap.containsKey(entityId)) {
			currentSoundMap.put(entityId, "");
		}
		if (!soundStartTimeMap.containsKey(entityId)) {
			soundStartTimeMap.put(entityId, 0L);
		}
		if (!lastDefenseTimeMap.containsKey(entityId)) {
			lastDefenseTimeMap.put(entityId, 0L);
		}
	}

	// DETERMINA IL COMPORTAMENTO BASATO SULLA DISTANZA
	private static String determineBehavior(double distance, String currentBehavior) {
		if (distance < 5.0) {
			return "SPRINT";
		} else if (distance < 15.0) {
			return "SNEAK";
		} else {
			return "WANDER";
		}
	}

	// IMPOSTA IL COMPORTAMENTO
	private static void setBehavior(TarnishHuntEntity entity, int entityId, String behavior) {
		// All flags are reset and navigation is stopped first, so exactly one mode flag is set
		// after this call.
		entity.setSneaking(false);
		entity.setSprinting(false);
		entity.setClimbing(false);
		entity.getNavigation().stop();

		// The climbing flag is cleared for every behavior except CLIMB. Any setBehavior call
		// therefore ends a climb.
		isClimbingMap.put(entityId, false);

		switch (behavior) {
			case "SNEAK":
				entity.setSneaking(true);
				break;
			case "SPRINT":
				entity.setSprinting(true);
				break;
			case "CLIMB":
				entity.setClimbing(true);
				isClimbingMap.put(entityId, true);
				break;
			case "WANDER":
			default:
				// Nessuna animazione speciale per wander
				break;
		}

		currentBehaviorMap.put(entityId, behavior);
	}

	// CONTROLLA SE PUÒ RIPRODURRE UN SUONO
	private static boolean canPlaySound(int entityId, String soundType) {
		Long lastSoundTime = lastSoundTimeMap.get(entityId);
		String currentSound = currentSoundMap.get(entityId);
		Long soundStartTime = soundStartTimeMap.get(entityId);
		long currentTime = System.currentTimeMillis();

		// Controlla se c'è un suono in riproduzione
		if (!currentSound.isEmpty() && soundStartTime > 0) {
			// The duration is looked up by the full sound name, while the repeat interval below is
			// looked up by the short type. The two keys differ.
			long soundDuration = getSoundDuration(currentSound);

			// Se il suono attuale è ancora in riproduzione, non permettere altri suoni
			if (currentTime - soundStartTime < soundDuration) {
				return false;
			}

			// Il suono è terminato, pulisci lo stato
			currentSoundMap.put(entityId, "");
			soundStartTimeMap.put(entityId, 0L);
		}

		// Controlla se può iniziare un nuovo suono
		if (lastSoundTime != null && lastSoundTime > 0) {
			// Determina l'intervallo di ripetizione in base al tipo di suono
			long repeatInterval = getRepeatInterval(soundType);
			return currentTime - lastSoundTime > repeatInterval;
		}

		return true;
	}

	// OTTIENI LA DURATA DEL SUONO
	private static long getSoundDuration(String soundName) {
		switch (soundName) {
			case "tarnished:creature_aggressive":
				return SOUND_AGGRESSIVE_DURATION;
			case "tarnished:breathing":
				return SOUND_BREATHING_DURATION;
			case "tarnished:creature_breathing_heavy":
				return SOUND_HEAVY_BREATHING_DURATION;
			default:
				return 2000; // Default 2 secondi
		}
	}

	// OTTIENI L'INTERVALLO DI RIPETIZIONE PER TIPO DI SUONO
	private static long getRepeatInterval(String soundType) {
		switch (soundType) {
			case "aggressive":
				return AGGRESSIVE_REPEAT_INTERVAL;
			case "breathing":
				return BREATHING_REPEAT_INTERVAL;
			case "heavy_breathing":
				return HEAVY_BREATHING_REPEAT_INTERVAL;
			default:
				return SOUND_COOLDOWN;
		}
	}

	// RIPRODUCI SUONO
	private static void playSound(LevelAccessor world, Entity entity, String soundName, String soundType, float volume, float pitch) {
		int entityId = entity.getId();

		if (canPlaySound(entityId, soundType)) {
			// The coordinates are truncated toward zero by the int casts, not floored.
			BlockPos soundPos = new BlockPos((int) entity.getX(), (int) entity.getY(), (int) entity.getZ());

			world.playSound(null, soundPos, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundName)), SoundSource.HOSTILE, volume, pitch);

			// Aggiorna lo stato del suono
			lastSoundTimeMap.put(entityId, System.currentTimeMillis());
			currentSoundMap.put(entityId, soundName);
			soundStartTimeMap.put(entityId, System.currentTimeMillis());

			System.out.println("PLAYING SOUND: " + soundName + " for entity " + entityId);
		}
	}

	// CONTROLLA SE L'ENTITÀ È NELL'ACQUA
	private static boolean isEntityInWater(Entity entity) {
		if (entity == null) return false;

		BlockPos entityPos = entity.blockPosition();
		FluidState fluidState = entity.level().getFluidState(entityPos);

		// Flowing water does not count; only source blocks at the block position of the feet do.
		return fluidState.getType() == Fluids.WATER && fluidState.isSource();
	}

	// MOVIMENTO IN ACQUA VERSO IL PLAYER
	private static void handleWaterMovement(Entity entity, Player targetPlayer, int entityId) {
		if (entity == null || targetPlayer == null) return;

		// Disabilita la navigazione normale
		if (entity instanceof Mob mob) {
			mob.getNavigation().stop();
		}

		// Calcola direzione verso il player
		Vec3 toPlayer = new Vec3(targetPlayer.getX() - entity.getX(), targetPlayer.getY() - entity.getY(), targetPlayer.getZ() - entity.getZ()).normalize();

		// Applica velocità nuotando
		double waterSpeed = WATER_SPEED;
		Vec3 waterMovement = toPlayer.scale(waterSpeed);

		// Leggera spinta verso l'alto quando è in acqua
		if (entity.isInWater()) {
			waterMovement = waterMovement.add(0, 0.05, 0);
		}

		// This replaces the velocity outright, so gravity and knockback from earlier in the tick
		// are discarded.
		entity.setDeltaMovement(waterMovement);

		// Punta verso il player
		entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(targetPlayer.getX(), targetPlayer.getY() + targetPlayer.getEyeHeight(), targetPlayer.getZ()));

		// Effetti speciali in acqua
		if (entity instanceof LivingEntity living && !living.level().isClientSide()) {
			// 60 ticks is about 3 s. It is reapplied every tick in water, so it never runs out
			// there.
			living.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 60, 0, false, false));
		}

		// Suoni aggressivi in acqua
		if (entity.level().getRandom().nextInt(40) < 2) {
			playSound(entity.level(), entity, "tarnished:creature_aggressive", "aggressive", 0.7f, 0.6f);
		}

		// Particelle in acqua
		if (entity.level() instanceof ServerLevel serverLevel) {
			if (entity.level().getRandom().nextInt(10) == 0) {
				serverLevel.sendParticles(ParticleTypes.SPLASH, entity.getX(), entity.getY() + 0.1, entity.getZ(), 2, 0.2, 0.1, 0.2, 0.05);
			}
		}
	}

	// WANDERING IN ACQUA
	private static void handleWaterWandering(LevelAccessor world, Entity entity, int entityId) {
		if (entity == null) return;

		// Disabilita la navigazione normale
		if (entity instanceof Mob mob) {
			mob.getNavigation().stop();
		}

		long currentTime = System.currentTimeMillis();
		Long lastWanderAction = lastWanderActionMap.get(entityId);
		Vec3 currentDirection = currentWanderDirectionMap.get(entityId);

		// Inizializza se necessario
		if (lastWanderAction == null) {
			lastWanderAction = currentTime;
			lastWanderActionMap.put(entityId, currentTime);
		}

		// Cambia direzione ogni 3 secondi o se non ha direzione
		if (currentDirection == null || (currentTime - lastWanderAction) > 3000) {
			currentDirection = getRandomDirection(world);
			currentWanderDirectionMap.put(entityId, currentDirection);
			lastWanderActionMap.put(entityId, currentTime);
		}

		// Applica movimento in acqua
		if (currentDirection != null) {
			// The direction from getRandomDirection always has y = 0, so the vertical term here is
			// 0.
			Vec3 waterMovement = new Vec3(currentDirection.x * WATER_SPEED, currentDirection.y * 0.02, // Movimento verticale minimo
					currentDirection.z * WATER_SPEED);

			entity.setDeltaMovement(waterMovement);

			// Punta verso la direzione di movimento
			Vec3 lookTarget = entity.position().add(currentDirection.x * 3.0, 0, currentDirection.z * 3.0);
			entity.lookAt(EntityAnchorArgument.Anchor.EYES, lookTarget);
		}

		// Effetti basilari
		if (entity instanceof LivingEntity living && !living.level().isClientSide()) {
			living.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 60, 0, false, false));
		}
	}

	// SISTEMA WANDER
	private static void wanderingBehavior(LevelAccessor world, TarnishHuntEntity entity, Player player, int entityId) {
		// Clears any target set by sprint or sneak so the mob stops chasing.
		entity.setTarget(null);

		long currentTime = System.currentTimeMillis();
		Long lastWanderAction = lastWanderActionMap.get(entityId);
		Boolean isPaused = isWanderingPausedMap.get(entityId);
		Vec3 currentDirection = currentWanderDirectionMap.get(entityId);

		// Inizializza se necessario
		if (lastWanderAction == null) {
			lastWanderAction = currentTime;
			lastWanderActionMap.put(entityId, currentTime);
		}
		if (isPaused == null) {
			isPaused = false;
			isWanderingPausedMap.put(entityId, false);
		}

		// Controlla se è intrappolato contro un blocco e un player è disponibile
		if (player != null && isStuckOnBlock(world, entity) && shouldClimb(world, entity, player, entityId)) {
			// IMMEDIATO: Avvia l'arrampicata senza aspettare
			startClimb(world, entity, player, entityId);
			return;
		}

		// Se in pausa, controlla se è ora di ricominciare a muoversi
		if (isPaused) {
			if ((currentTime - lastWanderAction) > WANDER_PAUSE_DURATION) {
				// Fine pausa, inizia nuovo movimento
				isWanderingPausedMap.put(entityId, false);
				lastWanderActionMap.put(entityId, currentTime);

				// Scegli nuova direzione
				currentDirection = getRandomDirection(world);
				currentWanderDirectionMap.put(entityId, currentDirection);

				System.out.println("WANDERING: Started moving in direction " + currentDirection);
			} else {
				// Ancora in pausa
				entity.setDeltaMovement(new Vec3(0, entity.getDeltaMovement().y, 0));
				return;
			}
		} else {
			// In movimento, controlla se è ora di fare una pausa
			if ((currentTime - lastWanderAction) > WANDER_MOVE_DURATION) {
				// Inizia pausa
				isWanderingPausedMap.put(entityId, true);
				lastWanderActionMap.put(entityId, currentTime);

				System.out.println("WANDERING: Pausing for rest");

				// Ferma il movimento
				entity.setDeltaMovement(new Vec3(0, entity.getDeltaMovement().y, 0));
				return;
			}
		}

		// Se ha una direzione, muoviti in quella direzione
		if (currentDirection != null && !isPaused) {
			// Horizontal speed is replaced while the current vertical speed is kept, so gravity
			// and jumps still apply.
			Vec3 movement = new Vec3(currentDirection.x * WANDER_SPEED, entity.getDeltaMovement().y, currentDirection.z * WANDER_SPEED);

			entity.setDeltaMovement(movement);

			// Punta verso la direzione di movimento
			Vec3 lookTarget = entity.position().add(currentDirection.x * 5.0, 0, currentDirection.z * 5.0);
			entity.lookAt(EntityAnchorArgument.Anchor.EYES, lookTarget);
		}

		// Ferma la navigazione normale
		if (!entity.getNavigation().isDone()) {
			entity.getNavigation().stop();
		}
	}

	// Controlla se l'entità è intrappolata contro un blocco
	private static boolean isStuckOnBlock(LevelAccessor world, Entity entity) {
		BlockPos entityPos = entity.blockPosition();
		// The int casts truncate toward zero. A look component only contributes an offset when its
		// magnitude reaches 1, which means facing exactly along that axis.
		BlockPos frontPos = entityPos.offset((int) entity.getLookAngle().x, 0, (int) entity.getLookAngle().z);

		// Controlla se c'è un blocco davanti e se è intrappolato
		return world.getBlockState(frontPos).isSolid() && entity.getDeltaMovement().horizontalDistanceSqr() < 0.01;
	}

	// OTTIENI DIREZIONE RANDOM
	private static Vec3 getRandomDirection(LevelAccessor world) {
		double angle = world.getRandom().nextDouble() * 2 * Math.PI;
		double x = Math.cos(angle);
		double z = Math.sin(angle);

		return new Vec3(x, 0, z).normalize();
	}

	// COMPORTAMENTO SPRINT
	private static void sprintingBehavior(LevelAccessor world, TarnishHuntEntity entity, Player player, int entityId) {
		entity.setTarget(player);
		double distance = entity.distanceTo(player);

		// Inside 2.5 blocks the mob stops moving horizontally and keeps facing the player while
		// attackPlayer deals damage.
		if (distance > 2.5) {
			Vec3 toPlayer = player.position().subtract(entity.position());
			Vec3 direction = toPlayer.normalize();

			Vec3 movement = new Vec3(direction.x * SPRINT_SPEED, entity.getDeltaMovement().y, direction.z * SPRINT_SPEED);

			entity.setDeltaMovement(movement);
			entity.lookAt(EntityAnchorArgument.Anchor.EYES, player.position().add(0, player.getEyeHeight(), 0));
		} else {
			entity.setDeltaMovement(new Vec3(0, entity.getDeltaMovement().y, 0));
			entity.lookAt(EntityAnchorArgument.Anchor.EYES, player.position().add(0, player.getEyeHeight(), 0));
		}

		if (!entity.getNavigation().isDone()) {
			entity.getNavigation().stop();
		}

		// Suoni aggressivi in sprint (meno frequenti)
		if (world.getRandom().nextInt(60) < 2) {
			playSound(world, entity, "tarnished:creature_aggressive", "aggressive", 0.6f, 0.5f);
		}

		// Particelle in sprint (gocce di sangue)
		if (world instanceof ServerLevel serverLevel) {
			if (world.getRandom().nextInt(15) == 0) {
				serverLevel.sendParticles(TarnishedModParticleTypes.FLESH.get(), entity.getX(), entity.getY() + 0.2, entity.getZ(), 3, 0.12, 0.1, 0.12, 0.01);
			}
		}
	}

	// COMPORTAMENTO SNEAK
	private static void sneakingBehavior(LevelAccessor world, TarnishHuntEntity entity, Player player, int entityId) {
		entity.setTarget(player);
		double distance = entity.distanceTo(player);

		if (distance > 2.5) {
			Vec3 toPlayer = player.position().subtract(entity.position());
			Vec3 direction = toPlayer.normalize();

			Vec3 movement = new Vec3(direction.x * SNEAK_SPEED, entity.getDeltaMovement().y, direction.z * SNEAK_SPEED);

			entity.setDeltaMovement(movement);
			entity.lookAt(EntityAnchorArgument.Anchor.EYES, player.position().add(0, player.getEyeHeight(), 0));
		} else {
			entity.setDeltaMovement(new Vec3(0, entity.getDeltaMovement().y, 0));
			entity.lookAt(EntityAnchorArgument.Anchor.EYES, player.position().add(0, player.getEyeHeight(), 0));
		}

		if (!entity.getNavigation().isDone()) {
			entity.getNavigation().stop();
		}

		// Respiro occasionale
		if (world.getRandom().nextInt(300) < 2) {
			playSound(world, entity, "tarnished:breathing", "breathing", 0.1f, 1.8f);
		}

		// Particelle leggere in sneak (gocce di sangue)
		if (world instanceof ServerLevel serverLevel) {
			if (world.getRandom().nextInt(150) == 0) {
				serverLevel.sendParticles(TarnishedModParticleTypes.FLESH.get(), entity.getX(), entity.getY() + 0.1, entity.getZ(), 1, 0.03, 0.01, 0.03, 0.001);
			}
		}
	}

	// SISTEMA DI ARRAMPICATA
	private static boolean shouldClimb(LevelAccessor world, Entity entity, Player player, int entityId) {
		// Unboxing relies on the key existing. Both callers run after initializeEntityStates.
		if (isClimbingMap.get(entityId)) return false;

		BlockPos entityPos = entity.blockPosition();

		// Senza player basta un muro valido in una delle 4 direzioni
		if (player == null) {
			// Controlla tutte e 4 le direzioni
			BlockPos[] directions = {entityPos.north(), entityPos.south(), entityPos.east(), entityPos.west()};

			for (BlockPos checkPos : directions) {
				if (isProperWall(world, checkPos)) {
					return true;
				}
			}
			return false;
		}

		// Con un player, controlla dislivello e distanza
		BlockPos playerPos = player.blockPosition();

		double verticalDiff = playerPos.getY() - entityPos.getY();
		// The player must stand at least 2 blocks higher than the mob.
		if (verticalDiff < 2.0) return false;

		// distSqr measures all three axes, so the vertical gap also counts toward the 8-block
		// limit.
		double horizontalDist = Math.sqrt(entityPos.distSqr(playerPos));
		if (horizontalDist > 8.0) return false;

		// Controlla tutte e 4 le direzioni
		BlockPos[] directions = {entityPos.north(), entityPos.south(), entityPos.east(), entityPos.west()};

		for (BlockPos checkPos : directions) {
			if (isProperWall(world, checkPos)) {
				return true;
			}
		}

		return false;
	}

	// METODO HELPER: Controlla se c'è un muro valido
	private static boolean isProperWall(LevelAccessor world, BlockPos wallBase) {
		// Counts solid blocks upward from the base, stopping at the first non-solid one, to a
		// maximum of 5. A wall qualifies if it is 2 to 5 blocks tall and has two air blocks above
		// it, leaving room for a two-block-tall mob.
		int wallHeight = 0;
		for (int i = 0; i <= 4; i++) {
			if (world.getBlockState(wallBase.above(i)).isSolid()) {
				wallHeight = i + 1;
			} else {
				break;
			}
		}

		if (wallHeight < 2) return false;

		// wallHeight is the first non-solid level. For example, 3 solid blocks give above(3) as
		// the landing spot.
		BlockPos topPos = wallBase.above(wallHeight);
		return world.getBlockState(topPos).isAir() && world.getBlockState(topPos.above()).isAir();
	}

	// AVVIA L'ARRAMPICATA
	private static void startClimb(LevelAccessor world, TarnishHuntEntity entity, Player player, int entityId) {
		BlockPos entityPos = entity.blockPosition();
		BlockPos climbTarget = null;
		BlockPos wallBase = null; // Traccia la base del muro
		Vec3 climbDirection = null;

		// Trova il punto cima MA controlla anche la base del muro
		BlockPos[] directions = {entityPos.north(), entityPos.south(), entityPos.east(), entityPos.west()};

		Vec3[] directionVecs = {new Vec3(0, 0, -1), // north
				new Vec3(0, 0, 1), // south
				new Vec3(1, 0, 0), // east
				new Vec3(-1, 0, 0) // west
		};

		for (int i = 0; i < directions.length; i++) {
			BlockPos checkPos = directions[i];
			if (isProperWall(world, checkPos)) {
				// Trova l'altezza del muro
				int wallHeight = 0;
				for (int j = 0; j <= 4; j++) {
					if (world.getBlockState(checkPos.above(j)).isSolid()) {
						wallHeight = j + 1;
					} else {
						break;
					}
				}

				climbTarget = checkPos.above(wallHeight); // Punto di arrivo
				wallBase = checkPos; // Base del muro
				climbDirection = directionVecs[i];
				break;
			}
		}

		if (climbTarget == null) return;

		// Avvia climb
		isClimbingMap.put(entityId, true);
		climbStartTimeMap.put(entityId, System.currentTimeMillis());
		climbStartPosMap.put(entityId, entityPos);
		climbTargetPosMap.put(entityId, climbTarget);
		climbDirectionMap.put(entityId, climbDirection);

		setBehavior(entity, entityId, "CLIMB");

		playSound(world, entity, "tarnished:creature_breathing_heavy", "heavy_breathing", 0.5f, 1.2f);
	}

	// ESEGUI L'ARRAMPICATA
	private static void performClimb(LevelAccessor world, TarnishHuntEntity entity, int entityId) {
		Long startTime = climbStartTimeMap.get(entityId);
		BlockPos targetPos = climbTargetPosMap.get(entityId);
		BlockPos startPos = climbStartPosMap.get(entityId);
		Vec3 climbDirection = climbDirectionMap.get(entityId);

		if (startTime == null || targetPos == null || startPos == null || climbDirection == null) {
			completeClimb(world, entity, entityId);
			return;
		}

		long currentTime = System.currentTimeMillis();
		// A climb takes 1200 ms. For example, at 600 ms progress is 0.5 and the mob is halfway up.
		double climbProgress = (currentTime - startTime) / 1200.0;

		if (climbProgress < 1.0) {
			// Calcola posizione target
			Vec3 startVec = new Vec3(startPos.getX() + 0.5, startPos.getY(), startPos.getZ() + 0.5);
			Vec3 targetVec = new Vec3(targetPos.getX() + 0.5, targetPos.getY(), targetPos.getZ() + 0.5);

			Vec3 fixedLookTarget = startVec.add(climbDirection.x * 10.0, // Distanza in blocchi nella direzione del muro
					2.0, // Leggermente sopra per poter climbare
					climbDirection.z * 10.0);

			entity.lookAt(EntityAnchorArgument.Anchor.EYES, fixedLookTarget);

			// Interpolazione della posizione
			double progress = climbProgress;
			// X and Z stay in the start column, against the face of the wall; only Y is
			// interpolated from the start height to the top, and completeClimb steps onto it.
			Vec3 currentPos = new Vec3(startVec.x, startVec.y + (targetVec.y - startVec.y) * progress, startVec.z);

			// The position is set directly each tick, bypassing collision and velocity.
			entity.setPos(currentPos.x, currentPos.y, currentPos.z);

			// Particelle durante arrampicata (gocce di sangue/ombra)
			if (world instanceof ServerLevel serverLevel) {
				if (world.getRandom().nextInt(4) == 0) {
					serverLevel.sendParticles(TarnishedModParticleTypes.FLESH.get(), entity.getX(), entity.getY() + 0.5, entity.getZ(), 2, 0.1, 0.05, 0.1, 0.01);
				}
			}

		} else {
			completeClimb(world, entity, entityId);
		}
	}

	// COMPLETA L'ARRAMPICATA
	private static void completeClimb(LevelAccessor world, TarnishHuntEntity entity, int entityId) {
		BlockPos targetPos = climbTargetPosMap.get(entityId);

		if (targetPos != null) {
			// Steps from the face onto the landing spot on top of the wall, since the climb itself
			// stays in the start column and its last step can stop short of progress 1.0.
			entity.setPos(targetPos.getX() + 0.5, targetPos.getY(), targetPos.getZ() + 0.5);
		}

		// Particelle finali (gocce di sangue al completamento)
		if (world instanceof ServerLevel serverLevel) {
			serverLevel.sendParticles(TarnishedModParticleTypes.FLESH.get(), entity.getX(), entity.getY() + 0.5, entity.getZ(), 8, 0.2, 0.1, 0.2, 0.03);
		}

		// Must run before the removals below. setBehavior writes the climbing flag, and the key is
		// then removed; initializeEntityStates recreates it as false on the next tick.
		setBehavior(entity, entityId, "WANDER");

		isClimbingMap.remove(entityId);
		climbStartTimeMap.remove(entityId);
		climbTargetPosMap.remove(entityId);
		climbStartPosMap.remove(entityId);
		climbDirectionMap.remove(entityId);
	}

	// ATTACCO
	private static void attackPlayer(LevelAccessor world, Entity entity, Player player) {
		if (entity instanceof LivingEntity livingEntity) {
			player.hurt(player.damageSources().mobAttack(livingEntity), 25.0f);
		}
	}

	// TROVA PLAYER PIÙ VICINO
	private static Player getNearestPlayer(LevelAccessor world, double x, double y, double z) {
		// The box is 25 blocks wide, so only players within 12.5 blocks on each axis of the given
		// point are candidates.
		List<Player> players = world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 25, 25, 25));

		Player nearestPlayer = null;
		// With no players in range this returns null, which sends the caller to the wander branch.
		double closestDistance = Double.MAX_VALUE;

		for (Player player : players) {
			double distance = Math.sqrt(player.distanceToSqr(x, y, z));
			if (distance < closestDistance) {
				closestDistance = distance;
				nearestPlayer = player;
			}
		}

		return nearestPlayer;
	}
}
