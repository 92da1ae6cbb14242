// Stand-in.
package net.minecraft.world.entity;

public class WalkAnimationState {
	private float speed;
	private float position;

	public void update(float targetSpeed, float factor, float scale) {
		speed += (targetSpeed - speed) * factor;
		position += speed * scale;
	}

	public float speed() {
		return speed;
	}

	public float position() {
		return position;
	}

	public boolean isMoving() {
		return speed > 1.0E-5F;
	}
}
