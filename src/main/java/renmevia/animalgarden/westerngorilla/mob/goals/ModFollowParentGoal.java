/*
 * Moves a baby toward an adult and lets subclasses reuse both the search and the walking. canUse
 * picks and stores leader. canContinueToUse keeps going while the gap stays between 3 and 16
 * blocks. tick steers toward leader until stop clears it.
 */
package renmevia.animalgarden.westerngorilla.mob.goals;

import renmevia.animalgarden.westerngorilla.mob.ModMob;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.entity.ai.goal.Goal;

/** A baby walks after the nearest adult within 8 blocks once it is 3 blocks off, and gives up past 16 blocks. */
public class ModFollowParentGoal extends Goal {
	protected final ModMob mob;
	protected ModMob leader;
	private final double speedModifier;
	/**
	 * This counter drops by one each tick, and start sets it to 0, so the first tick asks for a
	 * path at once.
	 */
	private int timeToRecalcPath;

	public ModFollowParentGoal(ModMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE));
	}

	public boolean canUse() {
		if(!this.mob.isBaby() || this.mob.getBehaviorType() == 4) {
			return false;
		}

		this.leader = this.findNearest(8.0D, other -> !other.isBaby());
		// Distances here are squared: 9 stands for 3 blocks, so a leader 5 blocks off (25) starts
		// the follow.
		return this.leader != null && this.mob.distanceToSqr(this.leader) >= 9.0D;
	}

	public boolean canContinueToUse() {
		double distance = this.mob.distanceToSqr(this.leader);
		// 256 is 16 blocks squared.
		return this.mob.isBaby() && this.leader.isAlive() && distance >= 9.0D && distance <= 256.0D;
	}

	protected ModMob findNearest(double range, Predicate<ModMob> filter) {
		// The search box grows by range sideways but only 4 blocks up and down, and the closest
		// entity by squared distance wins.
		return this.mob.level().getEntitiesOfClass(ModMob.class, this.mob.getBoundingBox().inflate(range, 4.0D, range), filter).stream().min(Comparator.comparingDouble(this.mob::distanceToSqr)).orElse(null);
	}

	public void start() {
		this.timeToRecalcPath = 0;
	}

	public void stop() {
		this.leader = null;
	}

	public void tick() {
		// The path is renewed every 10 ticks, as the one followed keeps moving.
		if(--this.timeToRecalcPath <= 0) {
			this.timeToRecalcPath = 10;
			this.mob.getNavigation().moveTo(this.leader, this.speedModifier);
		}
	}
}
