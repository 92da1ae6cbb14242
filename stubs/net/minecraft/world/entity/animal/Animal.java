// Stand-in.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Animal extends AgeableMob {
	private int inLove;
	protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
	public abstract boolean isFood(ItemStack stack);
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (isFood(stack) && (isBaby() || !level().isClientSide() && getAge() == 0 && !isInLove())) {
			usePlayerItem(player, hand, stack);
			if (isBaby()) { setAge(getAge() - getAge() / 10); } else { setInLove(player); }
			return InteractionResult.SUCCESS_SERVER;
		}
		return super.mobInteract(player, hand);
	}
	protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) { stack.consume(1, player); }
	/**
	 * No love cause is stored, while Minecraft records the player and broadcasts hearts.
	 */
	public void setInLove(Player player) { inLove = 600; }
	public boolean isInLove() { return inLove > 0; }
	public boolean canMate(Animal other) { return other != this && other.getClass() == getClass() && isInLove() && other.isInLove(); }
	public void aiStep() {
		super.aiStep();
		if (getAge() != 0) { inLove = 0; }
		if (inLove > 0) { inLove--; }
	}
	/**
	 * No experience, stats or breeding triggers happen here, unlike Minecraft.
	 */
	public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
		AgeableMob child = getBreedOffspring(level, partner);
		if (child != null) {
			child.setAge(-24000);
			child.setPos(getX(), getY(), getZ());
			setAge(6000);
			partner.setAge(6000);
			inLove = 0;
			partner.inLove = 0;
			level.addFreshEntity(child);
		}
	}
}
