// Stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;

public class FloatGoal extends Goal {
	private final Mob mob;
	public FloatGoal(Mob mob) { this.mob = mob; setFlags(EnumSet.of(Flag.JUMP)); }
	public boolean canUse() { return mob.level().getBlockState(mob.blockPosition()).liquid(); }
	/**
	 * This pushes upward each tick, while Minecraft makes the mob jump.
	 */
	public void tick() { mob.setDeltaMovement(mob.getDeltaMovement().add(0.0D, 0.04D, 0.0D)); }
}
