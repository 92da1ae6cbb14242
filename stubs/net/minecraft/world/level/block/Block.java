// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block {
	private final BlockState defaultState;
	public Block(boolean isAir, boolean liquid) { this.defaultState = new BlockState(this, isAir, liquid); }
	public BlockState defaultBlockState() { return defaultState; }
}
