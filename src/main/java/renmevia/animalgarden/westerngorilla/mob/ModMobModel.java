/*
 * Builds the mob's model from the layer registered under LAYER_LOCATION, and each frame turns the
 * head toward where the entity looks. The constructor finds parts by the names that
 * createBodyLayer gives them, so a part renamed there must be renamed here too. setupAnim takes
 * the look angles from the render state after the base class has set up the rest.
 */
package renmevia.animalgarden.westerngorilla.mob;

import renmevia.animalgarden.westerngorilla.setup.ModSetup;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.resources.Identifier;

public class ModMobModel extends EntityModel<ModMobRenderState> implements HeadedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath(ModSetup.MODID, ModSetup.MOBNAME), "main");
	public final ModelPart rootz;
	public final ModelPart head;
	public final ModelPart rightArm;
	public final ModelPart rightArm2;
	public final ModelPart rightArm3;

	public ModMobModel(ModelPart root) {
		super(root);
		// Every part hangs under rootz, which createBodyLayer places 24 units down, so moving
		// rootz moves the whole body.
		this.rootz = root.getChild("rootz");
		this.head = this.rootz.getChild("head");
		this.rightArm = this.rootz.getChild("rightArm");
		// The arm is a chain of three segments, each hung 6 units below its parent's pivot, so
		// turning rightArm carries rightArm2 and rightArm3 with it.
		this.rightArm2 = this.rightArm.getChild("rightArm2");
		this.rightArm3 = this.rightArm2.getChild("rightArm3");
	}

	/** A blank placeholder of plain boxes: the mob's own model and its clips' keyframes are missing art. */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition rootz = mesh.getRoot().addOrReplaceChild("rootz", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));
		rootz.addOrReplaceChild("body", CubeListBuilder.create().addBox(-6.0F, -20.0F, -4.0F, 12.0F, 20.0F, 8.0F), PartPose.ZERO);
		rootz.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 20).addBox(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.offset(0.0F, -20.0F, -3.0F));
		PartDefinition rightArm = rootz.addOrReplaceChild("rightArm", CubeListBuilder.create().texOffs(40, 0).addBox(-3.0F, 0.0F, -2.0F, 3.0F, 6.0F, 4.0F), PartPose.offset(-6.0F, -19.0F, 0.0F));
		PartDefinition rightArm2 = rightArm.addOrReplaceChild("rightArm2", CubeListBuilder.create().texOffs(40, 10).addBox(-1.5F, 0.0F, -2.0F, 3.0F, 6.0F, 4.0F), PartPose.offset(-1.5F, 6.0F, 0.0F));
		rightArm2.addOrReplaceChild("rightArm3", CubeListBuilder.create().texOffs(40, 20).addBox(-1.5F, 0.0F, -2.0F, 3.0F, 6.0F, 4.0F), PartPose.offset(0.0F, 6.0F, 0.0F));
		// The texture offsets assume a 64 by 64 texture; the three arm boxes share column 40 and
		// sit at rows 0, 10 and 20.
		return LayerDefinition.create(mesh, 64, 64);
	}

	public void setupAnim(ModMobRenderState state) {
		super.setupAnim(state);
		// The render state gives these angles in degrees, while model parts rotate in radians.
		this.head.yRot = (float)Math.toRadians(state.yRot);
		this.head.xRot = (float)Math.toRadians(state.xRot);
	}

	public ModelPart getHead() {
		return this.head;
	}
}
