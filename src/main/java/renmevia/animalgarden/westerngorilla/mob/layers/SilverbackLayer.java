/*
 * Adds a half-transparent overlay textured with ModMobRenderer.SILVERBACK over the mob's body,
 * reusing the parent model and render state. It applies only to entities whose getGender() returns
 * 0 and whose getAge() is positive, and never when the entity is invisible.
 */
package renmevia.animalgarden.westerngorilla.mob.layers;

import renmevia.animalgarden.westerngorilla.mob.ModMobModel;
import renmevia.animalgarden.westerngorilla.mob.ModMobRenderState;
import renmevia.animalgarden.westerngorilla.mob.ModMobRenderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.util.ARGB;

public class SilverbackLayer extends RenderLayer<ModMobRenderState, ModMobModel> {
    public SilverbackLayer(RenderLayerParent<ModMobRenderState, ModMobModel> renderer) {
        super(renderer);
    }

    @Override
    public void submit(PoseStack pose, SubmitNodeCollector nodeCollector, int lightCoords, ModMobRenderState state, float yRot, float xRot) {
        // Both conditions are needed, so an entity with gender 0 but age 0 or below gets no
        // overlay.
        boolean male = state.entity.getGender() == 0 && state.entity.getAge() > 0;
        if (!male || state.isInvisible) return;
        int overlay = LivingEntityRenderer.getOverlayCoords(state, 0.0F);
        // Alpha 128 of 255 with a white tint keeps the texture colours at about half opacity, and
        // the translucent render type lets that alpha blend; order(1) queues it separately from
        // the default-order body submission.
        nodeCollector.order(1).submitModel(this.getParentModel(), state, pose,
                RenderTypes.entityTranslucent(ModMobRenderer.SILVERBACK), lightCoords,
                overlay, ARGB.color(128, 255, 255, 255), null, state.outlineColor, null);
    }
}
