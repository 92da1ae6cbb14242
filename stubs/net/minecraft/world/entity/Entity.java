// Stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private final EntityType<?> type;
	private final Level level;
	private final UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	public int tickCount;
	public double xo, yo, zo;
	public boolean hurtMarked;
	private double x, y, z;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	private boolean onGround, removed, shiftKeyDown;
	private Component customName;
	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		this.defineSynchedData(builder);
		this.entityData = builder.build();
	}
	protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	protected void addAdditionalSaveData(ValueOutput output) {}
	protected void readAdditionalSaveData(ValueInput input) {}
	public Level level() { return level; }
	public RandomSource getRandom() { return random; }
	public EntityType<?> getType() { return type; }
	public UUID getUUID() { return uuid; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public double getEyeY() { return y + type.getHeight() * 0.85F; }
	public Vec3 position() { return new Vec3(x, y, z); }
	public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public AABB getBoundingBox() {
		double halfWidth = type.getWidth() / 2.0D;
		return new AABB(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.getHeight(), z + halfWidth);
	}
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
	public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public Vec3 getViewVector(float partialTick) {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
	public double distanceToSqr(Entity other) { return position().distanceToSqr(other.position()); }
	public boolean onGround() { return onGround; }
	public boolean isAlive() { return !removed; }
	public boolean isRemoved() { return removed; }
	public void discard() { removed = true; }
	public boolean isCrouching() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
	public boolean hasCustomName() { return customName != null; }
	public void setCustomName(Component customName) { this.customName = customName; }
	public boolean isPassenger() { return getVehicle() != null; }
	/**
	 * Always null, so isPassenger is always false and nothing rides here.
	 */
	public Entity getVehicle() { return null; }
	public Vec3 getPassengerRidingPosition(Entity passenger) { return position().add(0.0D, type.getHeight(), 0.0D); }
	public DamageSources damageSources() { return level.damageSources(); }
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
	/**
	 * Only removed entities are invulnerable here; the game also checks the invulnerable flag and
	 * damage-type tags.
	 */
	public boolean isInvulnerableTo(ServerLevel level, DamageSource source) { return removed; }
	public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
	public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(null, this, sound, getSoundSource(), volume, pitch); }
	public void handleEntityEvent(byte id) {}
	/**
	 * Unlike the game, an empty stack is still spawned and no pickup delay is set.
	 */
	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.addFreshEntity(item);
		return item;
	}
	public void checkDespawn() {}
	public void tick() {
		xo = x;
		yo = y;
		zo = z;
		tickCount++;
		move();
	}
	/**
	 * Only downward landing is handled: any non-air block in the fall column stops the entity on
	 * its top face, and horizontal or upward motion passes through blocks, unlike the game.
	 */
	private void move() {
		Vec3 motion = deltaMovement;
		double newX = x + motion.x;
		double newY = y + motion.y;
		double newZ = z + motion.z;
		onGround = false;
		for (int blockY = Mth.floor(y - 1.0E-3D); motion.y <= 0.0D && blockY >= Mth.floor(newY - 1.0E-3D); blockY--) {
			if (!level.getBlockState(new BlockPos(Mth.floor(newX), blockY, Mth.floor(newZ))).isAir()) { newY = blockY + 1; onGround = true; break; }
		}
		setPos(newX, newY, newZ);
		deltaMovement = onGround ? new Vec3(motion.x * 0.6D, 0.0D, motion.z * 0.6D) : new Vec3(motion.x * 0.91D, (motion.y - 0.08D) * 0.98D, motion.z * 0.91D);
	}
}
