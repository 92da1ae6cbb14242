/*
 * Draws the mob with ModMobModel and a shadow of radius 0.7, adds two extra layers, and picks one
 * of five fur textures. Each frame, extractRenderState copies the entity into the state and
 * resolves its main-hand item. The texture lookup and the item layer then read those values.
 */
package renmevia.animalgarden.westerngorilla.mob;

import renmevia.animalgarden.westerngorilla.mob.layers.*;
import renmevia.animalgarden.westerngorilla.setup.ModSetup;

import java.util.stream.IntStream;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;

public class ModMobRenderer extends MobRenderer<ModMob, ModMobRenderState, ModMobModel> {
	public static final Identifier SILVERBACK = texture("silverback");
	/** One texture for each fur colour, 0 to 4. */
	private static final Identifier[] FUR_TEXTURES = IntStream.range(0, 5).mapToObj(fur -> texture(ModSetup.MOBNAME + "_" + fur)).toArray(Identifier[]::new);

	public ModMobRenderer(EntityRendererProvider.Context context) {
		super(context, new ModMobModel(context.bakeLayer(ModMobModel.LAYER_LOCATION)), 0.7F);
		this.addLayer(new SilverbackLayer(this));
		this.addLayer(new ModMobItemInHandLayer<>(this));
	}

	private static Identifier texture(String name) {
		return Identifier.fromNamespaceAndPath(ModSetup.MODID, "textures/entity/" + name + ".png");
	}

	public ModMobRenderState createRenderState() {
		return new ModMobRenderState();
	}

	public void extractRenderState(ModMob mob, ModMobRenderState state, float partialTick) {
		super.extractRenderState(mob, state, partialTick);
		state.entity = mob;
		// The item is resolved for the right hand in third person, so the item layer needs no
		// further lookup.
		this.itemModelResolver.updateForLiving(state.rightHandItemState, mob.getMainHandItem(), ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, mob);
	}

	public Identifier getTextureLocation(ModMobRenderState state) {
		// getFurColor has to stay within 0 to 4, the range of FUR_TEXTURES; fur 3 selects the mob
		// name followed by _3 under textures/entity.
		return FUR_TEXTURES[state.entity.getFurColor()];
	}
}
