package renmevia.animalgarden.westerngorilla.mob.goals;

import renmevia.animalgarden.westerngorilla.mob.ModMob;

/**
 * Any mob but an untamed adult male keeps to the nearest such male: it walks back once it is
 * farther than FOLLOW_LEADER_START_DISTANCE, until it is within 10 blocks again.
 */
public class ModFollowMaleGoal extends ModFollowParentGoal {
	/**
	 * Squared so it compares directly with distanceToSqr.
	 */
	private static final double START_DISTANCE_SQR = ModMob.FOLLOW_LEADER_START_DISTANCE * ModMob.FOLLOW_LEADER_START_DISTANCE;

	public ModFollowMaleGoal(ModMob mob, double speedModifier) {
		super(mob, speedModifier);
	}

	public boolean canUse() {
		if(isLeader(this.mob) || this.mob.getBehaviorType() == 4) {
			return false;
		}

		// The search reaches twice as far as the distance that starts the walk.
		this.leader = this.findNearest(ModMob.FOLLOW_LEADER_START_DISTANCE * 2.0D, ModFollowMaleGoal::isLeader);
		return this.leader != null && this.mob.distanceToSqr(this.leader) > START_DISTANCE_SQR;
	}

	public boolean canContinueToUse() {
		// 100 is 10 squared. The walk also ends once the male is tamed or dies.
		return this.leader.isAlive() && isLeader(this.leader) && this.mob.distanceToSqr(this.leader) > 100.0D;
	}

	private static boolean isLeader(ModMob mob) {
		// Gender 0 is male.
		return mob.getGender() == 0 && !mob.isTame() && !mob.isBaby();
	}
}
