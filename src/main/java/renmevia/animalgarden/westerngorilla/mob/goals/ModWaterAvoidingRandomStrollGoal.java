package renmevia.animalgarden.westerngorilla.mob.goals;

import renmevia.animalgarden.westerngorilla.mob.ModMob;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** About once every 120 ticks a mob that is not sitting walks to a random dry spot within 10 blocks. */
public class ModWaterAvoidingRandomStrollGoal extends Goal {
	private final ModMob mob;
	private final double speedModifier;
	private BlockPos wanted;

	public ModWaterAvoidingRandomStrollGoal(ModMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE));
	}

	public boolean canUse() {
		// Type 4 is the sitting one. Otherwise, one check in 120 starts a walk.
		if(this.mob.getBehaviorType() == 4 || this.mob.getRandom().nextInt(120) != 0) {
			return false;
		}

		this.wanted = this.findDryPos();
		return this.wanted != null;
	}

	public boolean canContinueToUse() {
		// Ends when the path does, or when the mob sits down.
		return !this.mob.getNavigation().isDone() && this.mob.getBehaviorType() != 4;
	}

	public void start() {
		// Aims at the middle of the block.
		this.mob.getNavigation().moveTo(this.wanted.getX() + 0.5D, this.wanted.getY(), this.wanted.getZ() + 0.5D, this.speedModifier);
	}

	public void stop() {
		this.mob.getNavigation().stop();
	}

	/** Up to 10 tries for an air block that stands on a block which is neither air nor a liquid. */
	private BlockPos findDryPos() {
		RandomSource random = this.mob.getRandom();
		Level level = this.mob.level();

		for(int i = 0; i < 10; i++) {
			// Offsets run from -10 to 10 sideways and from -3 to 3 up and down.
			BlockPos pos = this.mob.blockPosition().offset(random.nextInt(21) - 10, random.nextInt(7) - 3, random.nextInt(21) - 10);
			BlockState below = level.getBlockState(pos.below());

			if(level.getBlockState(pos).isAir() && !below.isAir() && !below.liquid()) {
				return pos;
			}
		}

		// After 10 misses canUse fails, and the next try waits for the next roll.
		return null;
	}
}
