// Stand-in.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class BodyRotationControl {
	private final Mob mob;
	public BodyRotationControl(Mob mob) { this.mob = mob; }
	/**
	 * The body snaps to the head, unlike Minecraft's gradual turn.
	 */
	public void clientTick() { mob.yBodyRot = mob.yHeadRot; }
}
