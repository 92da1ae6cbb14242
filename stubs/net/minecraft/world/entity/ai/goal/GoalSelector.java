// Stand-in.
package net.minecraft.world.entity.ai.goal;


import java.util.*;
public class GoalSelector {
	private final List<WrappedGoal> goals = new ArrayList<>();
	public void addGoal(int priority, Goal goal) {
		goals.add(new WrappedGoal(priority, goal));
		goals.sort(Comparator.comparingInt(wrapped -> wrapped.priority));
	}
	/**
	 * Unlike Minecraft, flags can't be disabled here, so every goal stays eligible.
	 */
	public void tick() {
		for (WrappedGoal wrapped : goals) {
			if (wrapped.running && !wrapped.goal.canContinueToUse()) { wrapped.stop(); }
		}
		for (WrappedGoal wrapped : goals) {
			if (!wrapped.running && goals.stream().noneMatch(other -> other.blocks(wrapped)) && wrapped.goal.canUse()) {
				goals.stream().filter(other -> other.running && other.sharesFlag(wrapped)).forEach(WrappedGoal::stop);
				wrapped.running = true;
				wrapped.goal.start();
			}
		}
		for (WrappedGoal wrapped : goals) {
			if (wrapped.running) { wrapped.goal.tick(); }
		}
	}
	private static final class WrappedGoal {
		private final int priority;
		private final Goal goal;
		private boolean running;
		private WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
		private boolean sharesFlag(WrappedGoal other) { return !Collections.disjoint(goal.getFlags(), other.goal.getFlags()); }
		private boolean blocks(WrappedGoal other) {
			return running && sharesFlag(other) && (priority <= other.priority || !goal.isInterruptable());
		}
		private void stop() { running = false; goal.stop(); }
	}
}
