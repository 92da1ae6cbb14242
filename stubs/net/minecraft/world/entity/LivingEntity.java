// Stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
	private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	public final WalkAnimationState walkAnimation = new WalkAnimationState();
	public float yBodyRot, yHeadRot;
	private float health;
	private LivingEntity lastHurtByMob, lastHurtMob;
	private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		DefaultAttributes.getSupplier(type).values.forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
		this.health = getMaxHealth();
	}
	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH);
	}
	public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }
	public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }
	public float getHealth() { return Math.min(health, getMaxHealth()); }
	public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public void heal(float amount) {
		if (health > 0.0F) { setHealth(getHealth() + amount); }
	}
	public boolean isDeadOrDying() { return health <= 0.0F; }
	public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }
	public boolean isBaby() { return false; }
	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	public ItemStack getItemInHand(InteractionHand hand) { return getMainHandItem(); }
	public void swing(InteractionHand hand) {}
	public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
	public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
	public LivingEntity getLastHurtMob() { return lastHurtMob; }
	public int getLastHurtMobTimestamp() { return lastHurtMobTimestamp; }
	public void setLastHurtMob(LivingEntity target) { lastHurtMob = target; lastHurtMobTimestamp = tickCount; }
	/**
	 * Subtracts the full amount with no armour, invulnerability cooldown, knockback or death
	 * events, unlike the game.
	 */
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isInvulnerableTo(level, source) || isDeadOrDying()) { return false; }
		if (source.getEntity() instanceof LivingEntity attacker) {
			lastHurtByMob = attacker;
			lastHurtByMobTimestamp = tickCount;
			attacker.setLastHurtMob(this);
		}
		setHealth(getHealth() - amount);
		if (isDeadOrDying()) { dropEquipment(level); }
		return true;
	}
	protected void dropEquipment(ServerLevel level) {}
	protected float getSoundVolume() { return 1.0F; }
	/**
	 * Fixed pitch; the game adds a small random spread.
	 */
	public float getVoicePitch() { return isBaby() ? 1.5F : 1.0F; }
	protected float getJumpPower(float multiplier) { return 0.42F * multiplier; }
	/**
	 * Speed scale is always 1 here; the game uses 3 for babies.
	 */
	protected void updateWalkAnimation(float movedDistance) { walkAnimation.update(Math.min(movedDistance * 4.0F, 1.0F), 0.4F, 1.0F); }
	public void aiStep() {
		if (!level().isClientSide()) { serverAiStep(); }
	}
	protected void serverAiStep() {}
	public void tick() {
		super.tick();
		aiStep();
		updateWalkAnimation((float) Math.sqrt((getX() - xo) * (getX() - xo) + (getZ() - zo) * (getZ() - zo)));
		// Dead entities are discarded on the same tick, skipping the death animation delay the
		// game uses.
		if (isDeadOrDying()) { discard(); }
	}
}
