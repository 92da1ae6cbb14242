// Stand-in.
package net.minecraft.client.renderer.entity;

import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.world.entity.*;

public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T, ?> create(Context context);
	class Context {
		private final ItemModelResolver itemModelResolver = new ItemModelResolver();
		/**
		 * An unregistered layer fails with NullPointerException; Minecraft throws
		 * IllegalArgumentException.
		 */
		public ModelPart bakeLayer(ModelLayerLocation layer) { return EntityModelLayerRegistry.PROVIDERS.get(layer).createModelData().bakeRoot(); }
		public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
	}
}
