// Stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;

public abstract class Creeper extends Mob {
	private Creeper() {
		super(null, null);
	}
}
