// Stand-in.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class LookControl {
	private final Mob mob;
	private Vec3 wanted;
	private float yMaxRotSpeed = 10.0F;
	private float xMaxRotAngle = 40.0F;
	public LookControl(Mob mob) { this.mob = mob; }
	public void setLookAt(Entity entity) { setLookAt(entity, 10.0F, mob.getMaxHeadXRot()); }
	public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
		setLookAt(new Vec3(entity.getX(), entity.getEyeY(), entity.getZ()));
		this.yMaxRotSpeed = yMaxRotSpeed;
		this.xMaxRotAngle = xMaxRotAngle;
	}
	public void setLookAt(Vec3 position) { this.wanted = position; }
	public void tick() {
		if (wanted != null) {
			double dx = wanted.x - mob.getX();
			double dz = wanted.z - mob.getZ();
			float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
			float pitch = (float) -Math.toDegrees(Math.atan2(wanted.y - mob.getEyeY(), Math.sqrt(dx * dx + dz * dz)));
			mob.yHeadRot += Mth.clamp(Mth.wrapDegrees(yaw - mob.yHeadRot), -yMaxRotSpeed, yMaxRotSpeed);
			// This clamps the absolute pitch, while Minecraft limits the per-tick change toward
			// it.
			mob.setXRot(Mth.clamp(pitch, -xMaxRotAngle, xMaxRotAngle));
			wanted = null;
		}
	}
}
