/*
 * Client entry point that registers ModMobRenderer for the mob's entity type and
 * ModMobModel.createBodyLayer under the model's layer location.
 */
package renmevia.animalgarden.westerngorilla.setup;

import renmevia.animalgarden.westerngorilla.mob.ModMobModel;
import renmevia.animalgarden.westerngorilla.mob.ModMobRenderer;
import renmevia.libs.helper.ClientRegisterFunctions;

import net.fabricmc.api.ClientModInitializer;

public class ClientSetup implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ClientRegisterFunctions.registerEntityRenderer(Registrations.MOB, ModMobRenderer::new);
		ClientRegisterFunctions.registerModelLayer(ModMobModel.LAYER_LOCATION, ModMobModel::createBodyLayer);
	}
}
