/*
 * Makes a grounded mob jump at its target. canUse lets only one check in five pass at random.
 * start sets the velocity and the mob's leapCooldown. The goal keeps the JUMP and MOVE flags until
 * the mob is on the ground again.
 */
package renmevia.animalgarden.westerngorilla.mob.goals;

import renmevia.animalgarden.westerngorilla.mob.ModMob;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/** From the ground the mob leaps at a target 2 to 4 blocks off, then waits 60 ticks before the next leap. */
public class ModLeapAtTargetGoal extends Goal {
	private final ModMob mob;
	private final float yd;
	private LivingEntity target;

	public ModLeapAtTargetGoal(ModMob mob, float yd) {
		this.mob = mob;
		this.yd = yd;
		this.setFlags(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
	}

	public boolean canUse() {
		this.target = this.mob.getTarget();

		if(this.target == null || !this.mob.onGround() || this.mob.leapCooldown > 0 || this.mob.getBehaviorType() == 4) {
			return false;
		}

		double distance = this.mob.distanceToSqr(this.target);
		// 4 and 16 are squared distances.
		return distance >= 4.0D && distance <= 16.0D && this.mob.getRandom().nextInt(5) == 0;
	}

	public boolean canContinueToUse() {
		return !this.mob.onGround();
	}

	public void start() {
		Vec3 direction = new Vec3(this.target.getX() - this.mob.getX(), 0.0D, this.target.getZ() - this.mob.getZ());

		// When the target stands straight above, the direction stays zero and the leap goes purely
		// upward.
		if(direction.lengthSqr() > 1.0E-7D) {
			// Horizontal speed is 0.4 toward the target plus a fifth of the current motion; yd
			// alone sets the upward speed.
			direction = direction.normalize().scale(0.4D).add(this.mob.getDeltaMovement().scale(0.2D));
		}

		this.mob.setDeltaMovement(direction.x, this.yd, direction.z);
		// start sets this cooldown, and canUse refuses while it is above 0.
		this.mob.leapCooldown = 60;
	}
}
