// Stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.*;
import net.minecraft.util.*;

public class EnchantmentEffectComponents {
	public static final DataComponentType<Unit> PREVENT_EQUIPMENT_DROP = new DataComponentType<>() {};
}
