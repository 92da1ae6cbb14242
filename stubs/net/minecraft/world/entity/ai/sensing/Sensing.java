// Stand-in.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Sensing {
	private final Mob mob;
	public Sensing(Mob mob) { this.mob = mob; }
	/**
	 * This samples points and rejects any non-replaceable block, while Minecraft casts a cached
	 * collision ray.
	 */
	public boolean hasLineOfSight(Entity target) {
		Vec3 from = new Vec3(mob.getX(), mob.getEyeY(), mob.getZ());
		Vec3 path = new Vec3(target.getX(), target.getEyeY(), target.getZ()).subtract(from);
		int steps = (int) Math.ceil(path.length() * 4.0D);
		for (int i = 1; i < steps; i++) {
			Vec3 point = from.add(path.scale((double) i / steps));
			BlockState state = mob.level().getBlockState(BlockPos.containing(point.x, point.y, point.z));
			if (!state.canBeReplaced()) { return false; }
		}
		return true;
	}
}
