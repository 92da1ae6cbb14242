package renmevia.libs.helper;

import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;

/** Hands a mod's renderers and model layers on to Fabric API on the client. */
public class ClientRegisterFunctions {
	public static <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		// Client side only, as the renderer classes exist only there.
		EntityRendererRegistry.register(type, provider);
	}

	public static void registerModelLayer(ModelLayerLocation layer, EntityModelLayerRegistry.TexturedModelDataProvider provider) {
		// The provider's LayerDefinition is what the renderer later bakes under the same location.
		EntityModelLayerRegistry.registerModelLayer(layer, provider);
	}
}
