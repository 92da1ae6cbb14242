// Stand-in.
package net.minecraft.world.level;

import java.util.function.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Level {
	private final boolean isClientSide;
	private final RandomSource random = RandomSource.create();
	private final DamageSources damageSources = new DamageSources();
	private final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private long gameTime;
	public final List<PlayedSound> sounds = new ArrayList<>();
	public record PlayedSound(SoundEvent sound, float volume) {}
	protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
	public boolean isClientSide() { return isClientSide; }
	public RandomSource getRandom() { return random; }
	public DamageSources damageSources() { return damageSources; }
	public long getGameTime() { return gameTime; }
	/**
	 * This is fixed here, while Minecraft takes it from the dimension type.
	 */
	public int getMinY() { return -64; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	/**
	 * Flags are ignored, so no neighbour updates or client sync happen, unlike Minecraft.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); return true; }
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
	public Entity getEntity(UUID uuid) {
		return entities.stream().filter(entity -> entity.getUUID().equals(uuid)).findFirst().orElse(null);
	}
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> entity.getBoundingBox().intersects(box) && filter.test(entity)).toList();
	}
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, entity -> true); }
	public Player getNearestPlayer(Entity entity, double distance) {
		return getEntitiesOfClass(Player.class, entity.getBoundingBox().inflate(distance < 0 ? 3.0E7D : distance), player -> distance < 0 || player.distanceToSqr(entity) < distance * distance)
				.stream().min(Comparator.comparingDouble(player -> player.distanceToSqr(entity))).orElse(null);
	}
	/**
	 * This does nothing here, while Minecraft sends the event to tracking clients.
	 */
	public void broadcastEntityEvent(Entity entity, byte id) {}
	/**
	 * Only the sound and volume are recorded, and the pitch, category and excluded entity are
	 * dropped, while Minecraft sends the sound to players.
	 */
	public void playSound(Entity except, Entity source, SoundEvent sound, SoundSource category, float volume, float pitch) { sounds.add(new PlayedSound(sound, volume)); }
	public void playLocalSound(Entity source, SoundEvent sound, SoundSource category, float volume, float pitch) { sounds.add(new PlayedSound(sound, volume)); }
	public void tick() {
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.isRemoved()) {
				entity.tick();
				if (!isClientSide) { entity.checkDespawn(); }
			}
		}
		entities.removeIf(Entity::isRemoved);
		gameTime++;
	}
}
