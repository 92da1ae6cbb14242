/*
 * Chases the mob's target with the navigator and strikes with the main hand on a 20-tick cooldown.
 * start marks the mob aggressive and zeroes the cooldown, so the first hit in reach lands at once.
 * stop clears that mark and halts the path. Behaviour type 4, or a dead or missing target, ends
 * the goal.
 */
package renmevia.animalgarden.westerngorilla.mob.goals;

import renmevia.animalgarden.westerngorilla.mob.ModMob;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/** Walks to the target and hits it when in reach and in sight, at most once every 20 ticks. */
public class ModMeleeAttackGoal extends Goal {
	private final ModMob mob;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	private int ticksUntilNextAttack;

	public ModMeleeAttackGoal(ModMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	public boolean canUse() {
		LivingEntity target = this.mob.getTarget();
		// This check repeats through canContinueToUse, so the goal also ends when the target is
		// cleared or dies mid-chase.
		return target != null && target.isAlive() && this.mob.getBehaviorType() != 4;
	}

	public boolean canContinueToUse() {
		// Without followingTargetEvenIfNotSeen the chase ends when the path does.
		return this.canUse() && (this.followingTargetEvenIfNotSeen || !this.mob.getNavigation().isDone());
	}

	public void start() {
		this.mob.setAggressive(true);
		this.ticksUntilNextAttack = 0;
	}

	public void stop() {
		this.mob.setAggressive(false);
		this.mob.getNavigation().stop();
	}

	public void tick() {
		// canContinueToUse has just checked the target in this tick.
		LivingEntity target = this.mob.getTarget();
		this.mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
		// A path to the target's current position is requested on every tick.
		this.mob.getNavigation().moveTo(target, this.speedModifier);
		// The cooldown stops at 0. A hit sets it to 20, and twenty ticks of decrements bring it
		// back to 0, so the next hit is possible then.
		this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);

		// Reach and line of sight are both required, so a target behind a wall is chased but not
		// hit.
		if(this.ticksUntilNextAttack == 0 && this.mob.isWithinMeleeAttackRange(target) && this.mob.getSensing().hasLineOfSight(target)) {
			this.ticksUntilNextAttack = 20;
			// The swing lets clients show the arm moving before the damage is dealt.
			this.mob.swing(InteractionHand.MAIN_HAND);
			this.mob.doHurtTarget((ServerLevel)this.mob.level(), target);
		}
	}
}
