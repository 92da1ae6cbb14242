/*
 * Makes a tamed mob attack whoever last hurt its owner. getOther and getTimestamp are the hooks
 * that a subclass overrides to choose a different entity and its time. start remembers the
 * timestamp it acted on, and canUse refuses while the owner's timestamp still equals it.
 */
package renmevia.animalgarden.westerngorilla.mob.goals;

import renmevia.animalgarden.westerngorilla.mob.ModMob;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

/** A tamed mob targets what last hurt its owner, once for each hit, when wantsToAttack allows it. */
public class ModOwnerHurtByTargetGoal extends TargetGoal {
	private final ModMob modMob;
	private LivingEntity other;
	/**
	 * The value -1 means no hit has been answered yet.
	 */
	private int timestamp = -1;

	public ModOwnerHurtByTargetGoal(ModMob mob) {
		super(mob, false);
		this.modMob = mob;
	}

	public boolean canUse() {
		LivingEntity owner = this.modMob.getOwner();

		if(!this.modMob.isTame() || owner == null) {
			return false;
		}

		this.other = this.getOther(owner);
		// wantsToAttack decides last, with the owner passed in, for example to spare the owner's
		// own pets.
		return this.other != null && this.getTimestamp(owner) != this.timestamp && this.modMob.wantsToAttack(this.other, owner);
	}

	public void start() {
		this.modMob.setTarget(this.other);
		this.timestamp = this.getTimestamp(this.modMob.getOwner());
	}

	protected LivingEntity getOther(LivingEntity owner) {
		return owner.getLastHurtByMob();
	}

	protected int getTimestamp(LivingEntity owner) {
		return owner.getLastHurtByMobTimestamp();
	}
}
