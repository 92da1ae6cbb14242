// Stand-in.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
	NATURAL, SPAWNER, BREEDING;
	public static boolean isSpawner(EntitySpawnReason reason) { return reason == SPAWNER; }
}
