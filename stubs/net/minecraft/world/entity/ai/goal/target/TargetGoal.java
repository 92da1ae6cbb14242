// Stand-in.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected final boolean mustSee;
	public TargetGoal(Mob mob, boolean mustSee) { this.mob = mob; this.mustSee = mustSee; setFlags(EnumSet.of(Flag.TARGET)); }
	public boolean canContinueToUse() {
		LivingEntity target = mob.getTarget();
		// Sight loss ends the target at once, while Minecraft tolerates brief loss and checks
		// teams.
		return target != null && target.isAlive() && mob.distanceToSqr(target) <= getFollowDistance() * getFollowDistance() && (!mustSee || mob.getSensing().hasLineOfSight(target));
	}
	protected double getFollowDistance() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }
	public void stop() { mob.setTarget(null); }
}
