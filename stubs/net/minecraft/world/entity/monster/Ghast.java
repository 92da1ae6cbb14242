// Stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;

public abstract class Ghast extends Mob {
	private Ghast() {
		super(null, null);
	}
}
