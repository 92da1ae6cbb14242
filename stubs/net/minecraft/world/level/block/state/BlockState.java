// Stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock, boolean isAir, boolean liquid) {
	public boolean is(Block block) { return getBlock == block; }
	public boolean is(TagKey<Block> tag) { return tag.contains(BuiltInRegistries.BLOCK.getKey(getBlock)); }
	/**
	 * Only air and liquids count, unlike Minecraft's replaceable check.
	 */
	public boolean canBeReplaced() { return isAir || liquid; }
	public boolean isValidSpawn(ServerLevelAccessor level, BlockPos pos, EntityType<?> type) { return !canBeReplaced(); }
}
