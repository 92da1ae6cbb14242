// Stand-in.
package net.minecraft.world.entity.animal.fish;

import net.minecraft.world.entity.*;

public abstract class AbstractFish extends Mob {
	private AbstractFish() {
		super(null, null);
	}
}
