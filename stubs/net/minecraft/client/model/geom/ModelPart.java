// Stand-in.
package net.minecraft.client.model.geom;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import org.joml.Quaternionf;

public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	private final Map<String, ModelPart> children;
	public ModelPart(Map<String, ModelPart> children) { this.children = children; }
	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null) { throw new NoSuchElementException("Can't find part " + name); }
		return child;
	}
	/**
	 * Copies only offsets; Minecraft's loadPose also sets the rotations.
	 */
	public void loadPose(PartPose pose) { x = pose.x(); y = pose.y(); z = pose.z(); }
	public void translateAndRotate(PoseStack pose) {
		pose.translate(x / 16.0F, y / 16.0F, z / 16.0F);
		pose.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
	}
}
