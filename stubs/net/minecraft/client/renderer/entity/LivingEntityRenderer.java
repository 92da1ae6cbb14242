// Stand-in.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
	protected final M model;
	protected final ItemModelResolver itemModelResolver;
	private final List<RenderLayer<S, M>> layers = new ArrayList<>();
	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.itemModelResolver = context.getItemModelResolver();
	}
	public final boolean addLayer(RenderLayer<S, M> layer) { return layers.add(layer); }
	public M getModel() { return model; }
	public abstract Identifier getTextureLocation(S state);
	public void extractRenderState(T entity, S state, float partialTick) {
		state.yRot = Mth.wrapDegrees(entity.yHeadRot - entity.yBodyRot);
		state.xRot = entity.getXRot();
	}
	/**
	 * Submits with no body rotation, scaling or invisibility check, all of which Minecraft's
	 * renderer applies.
	 */
	public void submit(S state, PoseStack pose, SubmitNodeCollector collector, Object cameraRenderState) {
		model.setupAnim(state);
		collector.submitModel(model, state, pose, RenderTypes.entityCutoutNoCull(getTextureLocation(state)), state.lightCoords, getOverlayCoords(state, 0.0F), -1, null, state.outlineColor, null);
		for (RenderLayer<S, M> layer : layers) { layer.submit(pose, collector, state.lightCoords, state, state.yRot, state.xRot); }
	}
	/**
	 * Always no overlay; Minecraft's tints hurt or dying entities red.
	 */
	public static int getOverlayCoords(LivingEntityRenderState state, float whiteOverlayProgress) { return OverlayTexture.NO_OVERLAY; }
}
