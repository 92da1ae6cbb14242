// Stand-in.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public class TargetingConditions {
	public interface Selector {
		boolean test(LivingEntity target, ServerLevel level);
	}
}
