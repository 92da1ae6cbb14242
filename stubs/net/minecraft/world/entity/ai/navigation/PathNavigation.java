// Stand-in.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.phys.*;

public class PathNavigation {
	private final Mob mob;
	private Vec3 target;
	private double speedModifier;
	public PathNavigation(Mob mob) { this.mob = mob; }
	/**
	 * This always returns true and heads straight at the spot with no pathfinding, unlike
	 * Minecraft, which can fail.
	 */
	public boolean moveTo(double x, double y, double z, double speedModifier) {
		this.target = new Vec3(x, y, z);
		this.speedModifier = speedModifier;
		return true;
	}
	public boolean moveTo(Entity entity, double speedModifier) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speedModifier); }
	public boolean isDone() { return target == null; }
	public void stop() { target = null; }
	public void tick() {
		if (target == null) { return; }
		Vec3 offset = new Vec3(target.x - mob.getX(), 0.0D, target.z - mob.getZ());
		double distance = offset.length();
		if (distance < 0.5D) { stop(); return; }
		Vec3 step = offset.normalize().scale(Math.min(distance, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
		mob.setDeltaMovement(step.x, mob.getDeltaMovement().y, step.z);
		mob.setYRot((float) Math.toDegrees(Math.atan2(offset.z, offset.x)) - 90.0F);
		mob.yHeadRot = mob.getYRot();
	}
}
