package renmevia.animalgarden.westerngorilla.mob.controls;

import renmevia.animalgarden.westerngorilla.mob.ModMob;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.control.BodyRotationControl;

public class ModBodyRotationControl extends BodyRotationControl {
	private final ModMob mob;

	public ModBodyRotationControl(ModMob mob) {
		super(mob);
		this.mob = mob;
	}

	/**
	 * The body turns a tenth of the remaining way toward the head each tick, and never lags it by
	 * more than the head-turn limit.
	 */
	public void clientTick() {
		float limit = this.mob.getMaxHeadYRot();
		// wrapDegrees keeps the gap within ±180, so the body turns the short way. With a limit of
		// 75, head 170 and body 0 give a lag of 153. That is clamped to 75, so the body moves to
		// 95.
		float lag = Mth.wrapDegrees(this.mob.yHeadRot - this.mob.yBodyRot) * 0.9F;
		this.mob.yBodyRot = this.mob.yHeadRot - Mth.clamp(lag, -limit, limit);
	}
}
