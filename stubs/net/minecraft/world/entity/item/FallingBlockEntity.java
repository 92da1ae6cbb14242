// Stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class FallingBlockEntity extends Entity {
	private final BlockState blockState;
	private FallingBlockEntity(Level level, BlockPos pos, BlockState blockState) {
		super(EntityType.FALLING_BLOCK, level);
		setPos(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
		this.blockState = blockState;
	}
	public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState blockState) {
		FallingBlockEntity entity = new FallingBlockEntity(level, pos, blockState);
		level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		level.addFreshEntity(entity);
		return entity;
	}
	public BlockState getBlockState() { return blockState; }
	public void setStartPos(BlockPos pos) {}
	/**
	 * This is ignored here, while Minecraft damages entities the block lands on.
	 */
	public void setHurtsEntities(float fallDamagePerDistance, int fallDamageMax) {}
	public void tick() {
		super.tick();
		// The block is always placed on landing, while Minecraft can drop it as an item instead.
		if (onGround()) { level().setBlock(blockPosition(), blockState, 3); discard(); }
	}
}
