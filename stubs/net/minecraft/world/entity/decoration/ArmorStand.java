// Stand-in.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.*;

public abstract class ArmorStand extends LivingEntity {
	private ArmorStand() {
		super(null, null);
	}
}
