// Stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public interface NeutralMob {
	long getPersistentAngerEndTime();
	void setPersistentAngerEndTime(long endTime);
	EntityReference<LivingEntity> getPersistentAngerTarget();
	void setPersistentAngerTarget(EntityReference<LivingEntity> target);
	void startPersistentAngerTimer();
	LivingEntity getTarget();
	void setTarget(LivingEntity target);
	Level level();
	default void setTimeToRemainAngry(long ticks) { setPersistentAngerEndTime(level().getGameTime() + ticks); }
	default boolean isAngry() { return getPersistentAngerEndTime() > level().getGameTime(); }
	default boolean isAngryAt(LivingEntity entity, ServerLevel level) {
		return isAngry() && getPersistentAngerTarget() != null && getPersistentAngerTarget().matches(entity);
	}
	default void updatePersistentAnger(ServerLevel level, boolean stopWhenNoTarget) {
		LivingEntity target = getTarget();
		if (target != null && (getPersistentAngerTarget() == null || !getPersistentAngerTarget().matches(target))) {
			setPersistentAngerTarget(EntityReference.of(target));
			startPersistentAngerTimer();
		} else if (getPersistentAngerTarget() != null && !isAngry()) {
			setPersistentAngerTarget(null);
			setPersistentAngerEndTime(-1L);
			if (stopWhenNoTarget) { setTarget(null); }
		}
	}
	default void addPersistentAngerSaveData(ValueOutput output) {
		output.putLong("anger_end_time", getPersistentAngerEndTime());
		output.storeNullable("angry_at", null, getPersistentAngerTarget());
	}
	default void readPersistentAngerSaveData(Level level, ValueInput input) {
		setPersistentAngerEndTime(input.getLongOr("anger_end_time", -1L));
		setPersistentAngerTarget(input.<EntityReference<LivingEntity>>read("angry_at", null).orElse(null));
	}
}
