package renmevia.animalgarden.westerngorilla.mob.goals;

import renmevia.animalgarden.westerngorilla.mob.ModMob;

import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;

/** An adult in love walks to the nearest partner in love and, after 60 ticks beside it, breeds. */
public class ModBreedGoal extends Goal {
	private final ModMob mob;
	private final double speedModifier;
	private ModMob partner;
	private int loveTime;

	public ModBreedGoal(ModMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	public boolean canUse() {
		// A mob of behaviour type 4 never starts breeding.
		if(!this.mob.isInLove() || this.mob.getBehaviorType() == 4) {
			return false;
		}

		// Only partners within 8 blocks that canMate accepts count, and the nearest one wins.
		this.partner = this.mob.level().getEntitiesOfClass(ModMob.class, this.mob.getBoundingBox().inflate(8.0D), this.mob::canMate).stream().min(Comparator.comparingDouble(this.mob::distanceToSqr)).orElse(null);
		return this.partner != null;
	}

	public boolean canContinueToUse() {
		// partner is always set while the goal runs, because canUse only passes with one. The goal
		// ends once loveTime reaches 60.
		return this.partner.isAlive() && this.partner.isInLove() && this.loveTime < 60;
	}

	public void stop() {
		this.partner = null;
		this.loveTime = 0;
	}

	public void tick() {
		this.mob.getLookControl().setLookAt(this.partner);
		this.mob.getNavigation().moveTo(this.partner, this.speedModifier);

		// Love time only runs while the two stand within 3 blocks of each other.
		if(this.mob.distanceToSqr(this.partner) < 9.0D && ++this.loveTime >= 60) {
			// Goals run on the server, so the cast holds. After this, canContinueToUse fails and
			// stop resets the count.
			this.mob.spawnChildFromBreeding((ServerLevel)this.mob.level(), this.partner);
		}
	}
}
