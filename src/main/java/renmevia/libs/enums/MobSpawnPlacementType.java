package renmevia.libs.enums;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/** How the mobs of these mods are placed when they spawn naturally. */
public enum MobSpawnPlacementType {
	/**
	 * No constants, because the type only holds static helpers.
	 */
	;

	/**
	 * A ground spawn passes a 1-in-(100 / (weight + 1)) roll (always, from weight 99 on), needs
	 * fewer than maxMobs living mobs of the type within areaSize blocks, and stands on a valid
	 * spawn surface unless a spawner places it.
	 */
	public static <T extends Mob> void registerGroundMobPlacement(EntityType<T> type, int weight, double areaSize, int maxMobs) {
		SpawnPlacements.register(type, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, level, spawnReason, pos, random) -> {
			// Weight 2 gives 100 / 3 = 33, so a 1 in 33 roll. From weight 100 on the division
			// gives 0, and Math.max keeps nextInt's bound at 1.
			if(random.nextInt(Math.max(1, 100 / (weight + 1))) != 0) {
				return false;
			}

			// Counts living mobs of this type in a box that reaches areaSize blocks out from the
			// spawn block on every side.
			int living = level.getLevel().getEntitiesOfClass(Mob.class, new AABB(pos).inflate(areaSize), mob -> mob.getType() == entityType && mob.isAlive()).size();

			// Spawners skip the surface check but not the crowd limit.
			return living < maxMobs && (EntitySpawnReason.isSpawner(spawnReason) || level.getBlockState(pos.below()).isValidSpawn(level, pos.below(), entityType));
		});
	}
}
