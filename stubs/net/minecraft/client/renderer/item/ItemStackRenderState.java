// Stand-in.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

public class ItemStackRenderState {
	ItemStack stack = ItemStack.EMPTY;
	public boolean isEmpty() { return stack.isEmpty(); }
	/**
	 * Submits the stack, not resolved model layers.
	 */
	public void submit(PoseStack pose, SubmitNodeCollector collector, int lightCoords, int overlayCoords, int outlineColor) { collector.submitItem(pose, stack, lightCoords, overlayCoords, outlineColor); }
}
