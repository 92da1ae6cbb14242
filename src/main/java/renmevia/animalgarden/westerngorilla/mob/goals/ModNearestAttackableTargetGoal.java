/*
 * Finds a target for the mob with a search that runs at random times, and hands the target to
 * setTarget when the goal starts. Keeping or dropping that target afterwards is left to
 * TargetGoal. The search casts level() to ServerLevel, so it runs on the server.
 */
package renmevia.animalgarden.westerngorilla.mob.goals;

import renmevia.animalgarden.westerngorilla.mob.ModMob;

import java.util.Comparator;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/**
 * About once in randomInterval ticks, targets the nearest living T within the follow distance that
 * the selector accepts, and that the mob sees when it must.
 */
public class ModNearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	private final ModMob modMob;
	private final Class<T> targetType;
	private final int randomInterval;
	private final TargetingConditions.Selector selector;
	/**
	 * This holds the result of the last canUse until start copies it into the mob.
	 */
	private LivingEntity target;

	public ModNearestAttackableTargetGoal(ModMob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, TargetingConditions.Selector selector) {
		super(mob, mustSee);
		this.modMob = mob;
		this.targetType = targetType;
		this.randomInterval = randomInterval;
		this.selector = selector;
	}

	public boolean canUse() {
		// With randomInterval 10, about one check in ten searches; 0 or less searches on every
		// check.
		if(this.randomInterval > 0 && this.modMob.getRandom().nextInt(this.randomInterval) != 0) {
			return false;
		}

		ServerLevel level = (ServerLevel)this.modMob.level();
		// The follow distance sets the horizontal reach; vertically the box grows by only 4
		// blocks.
		double range = this.modMob.getFollowDistance();
		// The mob itself is skipped, and line of sight is tested only when mustSee was passed to
		// TargetGoal; the nearest candidate by squared distance is chosen.
		this.target = level.getEntitiesOfClass(this.targetType, this.modMob.getBoundingBox().inflate(range, 4.0D, range), entity -> entity != this.modMob && entity.isAlive() && this.selector.test(entity, level) && (!this.mustSee || this.modMob.getSensing().hasLineOfSight(entity)))
				.stream().min(Comparator.comparingDouble(this.modMob::distanceToSqr)).orElse(null);
		return this.target != null;
	}

	public void start() {
		this.modMob.setTarget(this.target);
	}
}
