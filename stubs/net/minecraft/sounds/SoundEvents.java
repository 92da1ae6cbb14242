// Stand-in.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class SoundEvents {
	public static final Holder<SoundEvent> GENERIC_EAT = Holder.direct(event("entity.generic.eat"));
	public static final SoundEvent ITEM_PICKUP = event("entity.item.pickup");
	public static final SoundEvent GENERIC_BIG_FALL = event("entity.generic.big_fall");
	public static final SoundEvent GENERIC_HURT = event("entity.generic.hurt");
	public static final SoundEvent FOX_BITE = event("entity.fox.bite");
	private static SoundEvent event(String name) { return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(name)); }
}
