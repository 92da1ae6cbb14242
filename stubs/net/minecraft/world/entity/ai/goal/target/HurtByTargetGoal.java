// Stand-in.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

public class HurtByTargetGoal extends TargetGoal {
	private boolean alertSameType;
	private int timestamp = -1;
	public HurtByTargetGoal(Mob mob) { super(mob, true); }
	/**
	 * The ignore list is dropped, while Minecraft skips alerting mobs of these classes.
	 */
	public HurtByTargetGoal setAlertOthers(Class<?>... toIgnoreAlert) { alertSameType = true; return this; }
	public boolean canUse() {
		LivingEntity attacker = mob.getLastHurtByMob();
		return attacker != null && attacker.isAlive() && mob.getLastHurtByMobTimestamp() != timestamp;
	}
	public void start() {
		LivingEntity attacker = mob.getLastHurtByMob();
		timestamp = mob.getLastHurtByMobTimestamp();
		mob.setTarget(attacker);
		if (alertSameType) {
			double range = getFollowDistance();
			for (Mob other : mob.level().getEntitiesOfClass(mob.getClass(), mob.getBoundingBox().inflate(range, 10.0D, range), other -> other != mob && other.getTarget() == null)) { other.setTarget(attacker); }
		}
	}
}
