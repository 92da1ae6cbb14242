// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
	protected Player(Level level) { super(EntityType.PLAYER, level); }
	public static AttributeSupplier.Builder createAttributes() { return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0D); }
	public boolean canHarmPlayer(Player other) { return true; }
	/**
	 * Only an empty main hand is filled, while Minecraft uses the whole inventory.
	 */
	public boolean addItem(ItemStack stack) {
		if (!getMainHandItem().isEmpty()) { return false; }
		setItemSlot(EquipmentSlot.MAINHAND, stack);
		return true;
	}
}
