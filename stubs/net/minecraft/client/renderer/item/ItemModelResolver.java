// Stand-in.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class ItemModelResolver {
	/**
	 * Keeps the stack; resolves no model.
	 */
	public void updateForLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext, LivingEntity entity) { state.stack = stack; }
}
