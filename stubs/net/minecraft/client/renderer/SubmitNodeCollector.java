// Stand-in.
package net.minecraft.client.renderer;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.world.item.*;
import org.joml.Matrix4f;

public class SubmitNodeCollector {
	public final List<Submit> submits = new ArrayList<>();
	public record Submit(Object what, Matrix4f pose) {}
	/**
	 * Ignores the order, which Minecraft uses to sequence submissions.
	 */
	public SubmitNodeCollector order(int order) { return this; }
	public <S> void submitModel(EntityModel<? super S> model, S state, PoseStack pose, RenderType renderType, int lightCoords, int overlayCoords, int tintColor, Object sprite, int outlineColor, Object crumblingOverlay) { submits.add(new Submit(renderType, new Matrix4f(pose.last().pose()))); }
	public void submitItem(PoseStack pose, ItemStack stack, int lightCoords, int overlayCoords, int outlineColor) { submits.add(new Submit(stack, new Matrix4f(pose.last().pose()))); }
}
