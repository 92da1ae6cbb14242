// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Blocks {
	public static final Block AIR = register("air", new Block(true, false));
	public static final Block GRASS_BLOCK = register("grass_block", new Block(false, false));
	public static final Block WATER = register("water", new Block(false, true));
	private static Block register(String name, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block);
	}
}
