// Stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public abstract class TamableAnimal extends Animal {
	private boolean tame;
	private EntityReference<LivingEntity> owner;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public boolean isTame() {
		return tame;
	}

	public void setTame(boolean tame, boolean applyTamingSideEffects) {
		this.tame = tame;
		if (applyTamingSideEffects) {
			applyTamingSideEffects();
		}
	}

	protected void applyTamingSideEffects() {
	}

	public void tame(Player player) {
		setTame(true, true);
		setOwnerReference(EntityReference.of(player));
	}

	public EntityReference<LivingEntity> getOwnerReference() {
		return owner;
	}

	public void setOwnerReference(EntityReference<LivingEntity> owner) {
		this.owner = owner;
	}

	public LivingEntity getOwner() {
		return EntityReference.get(owner, level(), LivingEntity.class);
	}

	public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
		return true;
	}

	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putBoolean("Tame", tame);
		if (owner != null) {
			output.putString("Owner", owner.getUUID().toString());
		}
	}

	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		tame = input.getBooleanOr("Tame", false);
		owner = input.getString("Owner").map(uuid -> EntityReference.<LivingEntity>of(UUID.fromString(uuid))).orElse(null);
	}
}
