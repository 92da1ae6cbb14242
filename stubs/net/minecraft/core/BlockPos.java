// Stand-in.
package net.minecraft.core;

import com.mojang.serialization.*;
import net.minecraft.util.*;

public record BlockPos(int getX, int getY, int getZ) {
	public static final Codec<BlockPos> CODEC = new Codec<>() {};
	public static BlockPos containing(double x, double y, double z) { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
	public BlockPos offset(int x, int y, int z) { return new BlockPos(getX + x, getY + y, getZ + z); }
	public BlockPos above() { return offset(0, 1, 0); }
	public BlockPos below() { return offset(0, -1, 0); }
}
