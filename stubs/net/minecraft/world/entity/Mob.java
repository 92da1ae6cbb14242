// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.ai.sensing.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.*;

public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	private final PathNavigation navigation = new PathNavigation(this);
	private final LookControl lookControl = new LookControl(this);
	private final Sensing sensing = new Sensing(this);
	private final BodyRotationControl bodyRotationControl;
	private LivingEntity target;
	private boolean aggressive;
	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.bodyRotationControl = createBodyControl();
		if (!level.isClientSide()) { registerGoals(); }
	}
	public static AttributeSupplier.Builder createMobAttributes() { return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0D); }
	protected void registerGoals() {}
	protected BodyRotationControl createBodyControl() { return new BodyRotationControl(this); }
	public PathNavigation getNavigation() { return navigation; }
	public LookControl getLookControl() { return lookControl; }
	public Sensing getSensing() { return sensing; }
	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }
	public boolean isAggressive() { return aggressive; }
	public void setAggressive(boolean aggressive) { this.aggressive = aggressive; }
	/**
	 * Ignored here; the game stores the malus for path finding.
	 */
	public void setPathfindingMalus(PathType type, float malus) {}
	public int getMaxHeadXRot() { return 40; }
	public int getMaxHeadYRot() { return 75; }
	/**
	 * Only equips; the game also guarantees the drop and makes the mob persistent.
	 */
	public void setItemSlotAndDropWhenKilled(EquipmentSlot slot, ItemStack stack) { setItemSlot(slot, stack); }
	protected AABB getAttackBoundingBox(double horizontalExpansion) { return getBoundingBox().inflate(horizontalExpansion, 0.0D, horizontalExpansion); }
	/**
	 * Deals plain attack damage with no knockback or enchantment effects, unlike the game.
	 */
	public boolean doHurtTarget(ServerLevel level, Entity target) {
		return target.hurtServer(level, damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
	}
	public InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }
	protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, SpawnGroupData spawnGroupData) { return spawnGroupData; }
	public boolean isPersistenceRequired() { return false; }
	public boolean requiresCustomPersistence() { return false; }
	public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }
	/**
	 * Only the 128-block instant despawn is modelled; the game also despawns randomly beyond 32
	 * blocks.
	 */
	public void checkDespawn() {
		if (!isPersistenceRequired() && !requiresCustomPersistence()) {
			Player player = level().getNearestPlayer(this, -1.0D);
			double distance = player == null ? 0.0D : player.distanceToSqr(this);
			if (distance > 128.0D * 128.0D && removeWhenFarAway(distance)) { discard(); }
		}
	}
	protected void serverAiStep() {
		targetSelector.tick();
		goalSelector.tick();
		navigation.tick();
		lookControl.tick();
	}
	public void tick() { super.tick(); bodyRotationControl.clientTick(); }
}
