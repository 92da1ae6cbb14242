// Stand-in.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.state.*;

public interface ServerLevelAccessor {
	ServerLevel getLevel();
	BlockState getBlockState(BlockPos pos);
}
