// Stand-in.
package net.minecraft.world.entity;

public class WalkAnimationState {
	private float speed;
	/**
	 * No walk position is advanced, unlike Minecraft.
	 */
	public void update(float targetSpeed, float factor, float scale) { speed += (targetSpeed - speed) * factor; }
	public float speed() { return speed; }
	public boolean isMoving() { return speed > 1.0E-5F; }
}
