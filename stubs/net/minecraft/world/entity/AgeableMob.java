// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public abstract class AgeableMob extends Mob {
	private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.defineId(AgeableMob.class, EntityDataSerializers.BOOLEAN);
	private int age;
	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
	public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);
	protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); builder.define(DATA_BABY_ID, false); }
	public int getAge() { return level().isClientSide() ? (entityData.get(DATA_BABY_ID) ? -1 : 1) : age; }
	/**
	 * Sets the baby flag without the ageBoundaryReached call the game makes when the age crosses
	 * zero.
	 */
	public void setAge(int age) { this.age = age; entityData.set(DATA_BABY_ID, age < 0); }
	protected void addAdditionalSaveData(ValueOutput output) { output.putInt("Age", age); }
	protected void readAdditionalSaveData(ValueInput input) { setAge(input.getIntOr("Age", 0)); }
	public boolean isBaby() { return getAge() < 0; }
	public void aiStep() {
		super.aiStep();
		if (!level().isClientSide() && isAlive() && age != 0) { setAge(age < 0 ? age + 1 : age - 1); }
	}
}
