// Stand-in.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class LookControl {
	private final Mob mob;
	private Vec3 wanted;
	private float yMaxRotSpeed;
	private float xMaxRotAngle;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void setLookAt(Vec3 position) {
		setLookAt(position.x, position.y, position.z);
	}

	public void setLookAt(Entity entity) {
		setLookAt(entity.getX(), entity.getEyeY(), entity.getZ());
	}

	public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
		setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), yMaxRotSpeed, xMaxRotAngle);
	}

	public void setLookAt(double x, double y, double z) {
		setLookAt(x, y, z, 10.0F, mob.getMaxHeadXRot());
	}

	public void setLookAt(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
		this.wanted = new Vec3(x, y, z);
		this.yMaxRotSpeed = yMaxRotSpeed;
		this.xMaxRotAngle = xMaxRotAngle;
	}

	public void tick() {
		if (wanted != null) {
			double dx = wanted.x - mob.getX();
			double dz = wanted.z - mob.getZ();
			float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
			float pitch = (float) -Math.toDegrees(Math.atan2(wanted.y - mob.getEyeY(), Math.sqrt(dx * dx + dz * dz)));
			mob.yHeadRot += Mth.clamp(Mth.wrapDegrees(yaw - mob.yHeadRot), -yMaxRotSpeed, yMaxRotSpeed);
			mob.setXRot(Mth.clamp(pitch, -xMaxRotAngle, xMaxRotAngle));
			wanted = null;
		}
	}
}
