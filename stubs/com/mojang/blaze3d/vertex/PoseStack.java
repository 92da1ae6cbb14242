// Stand-in.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();
	public PoseStack() { poses.push(new Pose(new Matrix4f())); }
	public void pushPose() { poses.push(new Pose(new Matrix4f(last().pose()))); }
	public void popPose() { poses.pop(); }
	public Pose last() { return poses.peek(); }
	public void translate(float x, float y, float z) { last().pose().translate(x, y, z); }
	public void mulPose(Quaternionf rotation) { last().pose().rotate(rotation); }
	/**
	 * Pose keeps no normal matrix, unlike Minecraft's PoseStack.Pose.
	 */
	public record Pose(Matrix4f pose) {}
}
