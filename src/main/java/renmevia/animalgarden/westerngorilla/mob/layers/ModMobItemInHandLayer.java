/*
 * Draws the item in the mob's right hand as a render layer over its model. submit passes the
 * right-hand item state to renderArmWithItem. When that stack is not empty, renderArmWithItem
 * walks the pose down the parent model's bone chain rootz, rightArm, rightArm2 and rightArm3, so
 * the item follows the animated arm. It then applies a fixed rotation and offset before submitting
 * the item.
 */
package renmevia.animalgarden.westerngorilla.mob.layers;

import renmevia.animalgarden.westerngorilla.mob.ModMobModel;
import renmevia.animalgarden.westerngorilla.mob.ModMobRenderState;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;

public class ModMobItemInHandLayer<S extends ModMobRenderState, M extends EntityModel<S> & HeadedModel> extends RenderLayer<S, M> {
    public ModMobItemInHandLayer(RenderLayerParent<S, M> renderer) {
        super(renderer);
    }

    @Override
    public void submit(PoseStack pose, SubmitNodeCollector nodeCollector, int lightCoords, S state, float yRot, float xRot) {
        // Only the right hand is drawn.
        this.renderArmWithItem(state, state.rightHandItemState, pose, nodeCollector, lightCoords);
    }

    /**
     * The parent model must be a ModMobModel, because the bone lookups below cast it to that type.
     */
    protected void renderArmWithItem(S state, ItemStackRenderState carrying, PoseStack pose, SubmitNodeCollector nodeCollector, int lightCoords) {
        if (!carrying.isEmpty()) {
            // The push and pop around all the transforms keep the arm and item offsets from
            // leaking into later layers.
            pose.pushPose();
            ((ModMobModel) this.getParentModel()).rootz.translateAndRotate(pose);
            ((ModMobModel) this.getParentModel()).rightArm.translateAndRotate(pose);
            ((ModMobModel) this.getParentModel()).rightArm2.translateAndRotate(pose);
            ((ModMobModel) this.getParentModel()).rightArm3.translateAndRotate(pose);
            // These rotations turn the item from the arm's frame into the hand's orientation; the
            // translate comes after them, so its offset is measured along the rotated axes.
            pose.mulPose(Axis.XP.rotationDegrees(-90f));
            pose.mulPose(Axis.ZP.rotationDegrees(90f));
            pose.translate(-0.25f, -0.1f, 0.05f);
            carrying.submit(pose, nodeCollector, lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
            pose.popPose();
        }
    }
}
