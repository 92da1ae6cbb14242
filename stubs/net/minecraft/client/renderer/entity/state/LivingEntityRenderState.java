// Stand-in.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState {
	public boolean isInvisible;
	public int outlineColor;
	public int lightCoords = 15728880;
	public float yRot, xRot;
}
