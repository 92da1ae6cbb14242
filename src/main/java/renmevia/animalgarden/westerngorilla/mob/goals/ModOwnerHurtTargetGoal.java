package renmevia.animalgarden.westerngorilla.mob.goals;

import renmevia.animalgarden.westerngorilla.mob.ModMob;

import net.minecraft.world.entity.LivingEntity;

/** A tamed mob targets what its owner last hurt, once for each hit, when wantsToAttack allows it. */
public class ModOwnerHurtTargetGoal extends ModOwnerHurtByTargetGoal {
	public ModOwnerHurtTargetGoal(ModMob mob) {
		super(mob);
	}

	/**
	 * The mob the owner last hit, paired with the tick of that hit, so each of the owner's hits is
	 * answered once.
	 */
	protected LivingEntity getOther(LivingEntity owner) {
		return owner.getLastHurtMob();
	}

	protected int getTimestamp(LivingEntity owner) {
		return owner.getLastHurtMobTimestamp();
	}
}
