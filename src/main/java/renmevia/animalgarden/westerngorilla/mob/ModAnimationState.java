package renmevia.animalgarden.westerngorilla.mob;

/**
 * One animation clip's timing, counted in game ticks at 20 a second. A clip that was never
 * started, or was stopped, counts as long over.
 */
public class ModAnimationState {
	private boolean started;
	private int startTick;

	public void start(int tickCount) {
		this.started = true;
		this.startTick = tickCount;
	}

	public void stop() {
		this.started = false;
	}

	public boolean isStarted() {
		return this.started;
	}

	public long getTimeInMillis(int tickCount) {
		// Elapsed ticks times 50 ms. A clip started at tick 100 and read at tick 130 gives 1500.
		// Long.MAX_VALUE puts a stopped clip past any end.
		return this.started ? (tickCount - this.startTick) * 50L : Long.MAX_VALUE;
	}
}
