/*
 * Carries the mob itself, and the render state of its main-hand item, from extraction to the
 * renderer and its layers.
 */
package renmevia.animalgarden.westerngorilla.mob;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;

public class ModMobRenderState extends LivingEntityRenderState {
	public ModMob entity;
	public final ItemStackRenderState rightHandItemState = new ItemStackRenderState();
}
