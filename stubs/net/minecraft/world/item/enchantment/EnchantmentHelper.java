// Stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.*;
import net.minecraft.world.item.*;

public class EnchantmentHelper {
	/**
	 * This checks the stack itself, not its enchantments.
	 */
	public static boolean has(ItemStack stack, DataComponentType<?> effect) { return stack.get(effect) != null; }
}
