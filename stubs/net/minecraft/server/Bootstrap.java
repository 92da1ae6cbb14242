// Stand-in.
package net.minecraft.server;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class Bootstrap {
	/**
	 * Only forces Blocks and Items to load.
	 */
	public static void bootStrap() { Objects.requireNonNull(Blocks.AIR); Objects.requireNonNull(Items.APPLE); }
}
