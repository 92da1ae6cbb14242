/*
 * Checks the mob's spawning, taming, feeding, combat, AI goals, saving, despawning and body
 * turning inside the levels and players that TestGame provides. Most tests create mobs with
 * mob(level, gender, x, z) and advance the world with level.tick or tick(level, n). They then read
 * the results from the mob, the player, or what a level records in entityEvents and sounds.
 */
package renmevia.animalgarden.westerngorilla;

import static org.junit.jupiter.api.Assertions.*;


import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.util.Unit;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.*;
import org.junit.jupiter.api.Test;
import renmevia.animalgarden.westerngorilla.config.ModConfigs;
import renmevia.animalgarden.westerngorilla.mob.ModMob;
import renmevia.animalgarden.westerngorilla.setup.Registrations;

class MobTest extends TestGame {
	/**
	 * Returns max health first and attack damage second, both as doubles, so one assertEquals
	 * checks both.
	 */
	private static List<Double> stats(ModMob mob) {
		return List.of((double) mob.getMaxHealth(), mob.getAttributeValue(Attributes.ATTACK_DAMAGE));
	}

	@Test
	void spawnRollsGenderAndFurAndSetsStatsForAge() {
		int males = 0;
		Set<Integer> furs = new HashSet<>();
		// Of 500 natural spawns, every fur colour from 0 to 4 has to appear, and each mob's stats
		// have to match its gender.
		for (int i = 0; i < 500; i++) {
			ModMob mob = Registrations.MOB.create(level, EntitySpawnReason.NATURAL);
			mob.finalizeSpawn(level, null, EntitySpawnReason.NATURAL, null);
			furs.add(mob.getFurColor());
			males += mob.getGender() == 0 ? 1 : 0;
			assertEquals(mob.getGender() == 0 ? List.of(45.0D, 6.0D) : List.of(25.0D, 4.0D), stats(mob));
		}
		// The window from 60 to 140 brackets about 100 males out of 500, a chance of one in five.
		assertTrue(males > 60 && males < 140);
		assertEquals(Set.of(0, 1, 2, 3, 4), furs);
		ModMob baby = mob(level, 0, 0, 0);
		// Age -2 makes a male baby that grows up within two ticks, and its stats then switch to
		// the adult male values.
		baby.setAge(-2);
		assertEquals(List.of(10.0D, 1.0D), stats(baby));
		tick(level, 2);
		assertEquals(List.of(45.0D, 6.0D), stats(baby));
	}

	@Test
	void foodTamesOnTheServerOnly() {
		ModMob mob = mob(level, 1, 0, 0), onClient = mob(new ClientLevel(), 1, 0, 0);
		// Dirt does not tame. A stick tames on this one try and takes one item from the stack of
		// 3.
		give(mob, player, new ItemStack(Items.DIRT, 3));
		assertFalse(mob.isTame());
		give(mob, player, new ItemStack(Items.STICK, 3));
		assertSame(player, mob.getOwner());
		assertEquals(2, player.getMainHandItem().getCount());
		// Feeding on a client level must not tame.
		give(onClient, player, new ItemStack(Items.APPLE));
		assertFalse(onClient.isTame());
	}

	@Test
	void tamedMobEatsFromItsOwnerAndHandsOverWhatItHolds() {
		ModMob mob = mob(level, 1, 0, 0);
		mob.tame(player);
		// 12 damage leaves 13 of 25 health. One apple from the stack of 2 heals 10, which gives 23
		// and leaves 1 apple.
		mob.hurtServer(level, hit(), 12.0F);
		give(mob, player, new ItemStack(Items.APPLE, 2));
		assertEquals(List.of(23.0F, 1), List.of(mob.getHealth(), player.getMainHandItem().getCount()));
		mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.STICK));
		// A player who is not the owner gets nothing from an empty hand. The owner's empty hand
		// takes the held item, which must belong to RANDOM_ITEM.
		give(mob, player(level, 0, 2), ItemStack.EMPTY);
		assertFalse(mob.getMainHandItem().isEmpty());
		give(mob, player, ItemStack.EMPTY);
		assertEquals(List.of(true, true), List.of(mob.getMainHandItem().isEmpty(), player.getMainHandItem().is(Registrations.RANDOM_ITEM)));
	}

	@Test
	void damageRulesAndHits() {
		ModMob mob = mob(level, 1, 0, 0);
		mob.setBehaviorType(4);
		// With behaviour type 4, berry-bush and falling-block damage are refused and the type
		// stays 4.
		assertFalse(mob.hurtServer(level, new DamageSource(DamageTypes.SWEET_BERRY_BUSH, null), 5.0F));
		assertFalse(mob.hurtServer(level, new DamageSource(DamageTypes.FALLING_BLOCK, null), 5.0F));
		assertEquals(4, mob.getBehaviorType());
		// A plain hit of 5 sets a wild mob's type to 0 and takes its health from 25 to 20.
		mob.hurtServer(level, hit(), 5.0F);
		assertEquals(List.of(0, 20.0F), List.of(mob.getBehaviorType(), mob.getHealth()));
		mob.tame(player);
		mob.setBehaviorType(4);
		mob.hurtServer(level, hit(), 1.0F);
		// A tamed mob with type 4 goes to type 6 when hit.
		assertEquals(6, mob.getBehaviorType());
		level.entityEvents.clear();
		// The mob's hit takes 4 from the player's 20, and the first entity event recorded has to
		// be 18 or 4.
		mob.doHurtTarget(level, player);
		assertEquals(16.0F, player.getHealth());
		assertTrue(List.of((byte) 18, (byte) 4).contains(level.entityEvents.get(0)));
	}

	@Test
	void idleMobSitsHealsAndStandsAgain() {
		ModMob mob = mob(level, 1, 0, 0);
		// MAX_VALUE keeps the random-item timer from running out during the loop.
		mob.randomItemTick = Integer.MAX_VALUE;
		mob.hurtServer(level, hit(), 20.0F);
		// The loop stops once health passes 5 and event 5 has appeared, or after 100000 ticks;
		// event 6 must have appeared as well.
		for (int i = 0; i < 100000 && !(mob.getHealth() > 5.0F && level.entityEvents.contains((byte) 5)); i++) {
			level.tick();
		}
		assertTrue(mob.getHealth() > 5.0F && level.entityEvents.containsAll(List.of((byte) 6, (byte) 5)));
		mob.setBehaviorType(4);
		// Motion on a mob with type 4 puts it back to 0 within two ticks.
		mob.setDeltaMovement(0.5D, 0.0D, 0.0D);
		tick(level, 2);
		assertEquals(0, mob.getBehaviorType());
	}

	@Test
	void idleSoundOnlyForANearbyPlayer() {
		ServerLevel empty = newLevel();
		ModMob mob = mob(empty, 1, 0, 0);
		// With no player in the level, 2000 ticks play no sound.
		tick(empty, 2000);
		assertTrue(empty.sounds.isEmpty());
		ServerPlayer near = player(empty, 0, 0);
		for (int i = 0; i < 5000 && empty.sounds.isEmpty(); i++) {
			// The player is held one block inside playSoundDistance on every tick, until one idle
			// sound plays at soundVolume along with event 8.
			near.setPos(mob.getX(), mob.getY(), mob.getZ() + ModConfigs.playSoundDistance - 1.0D);
			empty.tick();
		}
		assertEquals(List.of(new ServerLevel.PlayedSound(Registrations.IDLE, ModConfigs.soundVolume)), empty.sounds);
		assertTrue(empty.entityEvents.contains((byte) 8));
	}

	@Test
	void saveDataComesBack() {
		ModMob mob = mob(level, 1, 0, 0), copy = Registrations.MOB.create(level, EntitySpawnReason.NATURAL);
		mob.setFurColor(3);
		mob.setBehaviorType(6);
		// Each saved value is set away from its default, so a lost field shows up in the
		// comparison.
		mob.wasFeed(true);
		mob.canSleep(false);
		mob.home = new BlockPos(1, 2, 3);
		mob.randomItemTick = 1234;
		mob.setPersistentAngerTarget(EntityReference.of(player));
		mob.startPersistentAngerTimer();
		ValueOutput saved = new ValueOutput();
		mob.addAdditionalSaveData(saved);
		int constructed = copy.randomItemTick;
		// Reading an empty save leaves randomItemTick at the value the constructor gave it.
		copy.readAdditionalSaveData(new ValueInput(new ValueOutput()));
		assertEquals(constructed, copy.randomItemTick);
		copy.readAdditionalSaveData(new ValueInput(saved));
		// Gender 1 restores the female max health of 25 along with everything else.
		assertEquals(List.of(1, 25.0F, 3, 6, true, false, mob.home, 1234, mob.getPersistentAngerEndTime(), mob.getPersistentAngerTarget()),
				List.of(copy.getGender(), copy.getMaxHealth(), copy.getFurColor(), copy.getBehaviorType(), copy.wasFeed(), copy.canSleep(), copy.home, copy.randomItemTick, copy.getPersistentAngerEndTime(), copy.getPersistentAngerTarget()));
	}

	@Test
	void onlyPlainWildMobsDespawnFarFromPlayers() {
		// Only the first mob is plain; the fed, tamed and named mobs stay when the player moves
		// 1000 blocks away.
		List<ModMob> mobs = List.of(mob(level, 1, 0, 0), mob(level, 1, 0, 0), mob(level, 1, 0, 0), mob(level, 1, 0, 0));
		mobs.get(1).wasFeed(true);
		mobs.get(2).tame(player);
		mobs.get(3).setCustomName(Component.literal("Bobo"));
		player.setPos(1000.0D, 64.0D, 1000.0D);
		level.tick();
		assertEquals(List.of(true, false, false, false), mobs.stream().map(ModMob::isRemoved).toList());
	}

	@Test
	void deathDropsTheHeldItemUnlessPrevented() {
		ModMob mob = mob(level, 1, 0, 0), cursed = mob(level, 1, 0, 0);
		mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.STICK));
		ItemStack kept = new ItemStack(Items.APPLE);
		// PREVENT_EQUIPMENT_DROP keeps the apple, so the only drop at the mobs' spot is the stick.
		kept.set(EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP, Unit.INSTANCE);
		cursed.setItemSlot(EquipmentSlot.MAINHAND, kept);
		mob.hurtServer(level, hit(), 100.0F);
		cursed.hurtServer(level, hit(), 100.0F);
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, mob.getBoundingBox());
		assertEquals(List.of(Items.STICK), drops.stream().map(drop -> drop.getItem().getItem()).toList());
	}

	@Test
	void tamedAdultsInLoveBreedATamedBaby() {
		// A male at x 0 and a female at x 3 are tamed and each fed two apples; within 300 ticks a
		// baby has to appear.
		for (ModMob parent : List.of(mob(level, 0, 0, 0), mob(level, 1, 3, 0))) {
			parent.tame(player);
			give(parent, player, new ItemStack(Items.APPLE, 2));
		}
		List<ModMob> babies = List.of();
		for (int i = 0; i < 300 && babies.isEmpty(); i++) {
			level.tick();
			babies = level.getEntitiesOfClass(ModMob.class, player.getBoundingBox().inflate(50.0D), ModMob::isBaby);
		}
		// The baby belongs to the parents' owner and has the baby max health of 10.
		assertEquals(List.of(player, 10.0F), List.of(babies.get(0).getOwner(), babies.get(0).getMaxHealth()));
	}

	@Test
	void babiesFollowAParentAndTheHerdItsMale() {
		// The baby starts 8 blocks from its parent, at the edge of the follow search, and must be
		// within 5 blocks after 50 ticks.
		ModMob parent = mob(level, 1, 0, 0), baby = mob(level, 1, 8, 0);
		baby.setAge(-24000);
		ServerLevel herd = newLevel();
		// In a fresh level the female starts 40 blocks from the only male and must end closer than
		// FOLLOW_LEADER_START_DISTANCE.
		ModMob male = mob(herd, 0, -20, 0), female = mob(herd, 1, 20, 0);
		tick(level, 50);
		assertTrue(baby.distanceToSqr(parent) < 25.0D);
		tick(herd, 100);
		assertTrue(female.distanceToSqr(male) < ModMob.FOLLOW_LEADER_START_DISTANCE * ModMob.FOLLOW_LEADER_START_DISTANCE);
	}

	@Test
	void strollsNeverEndInWater() {
		for (int i = 0; i < 46 * 96; i++) {
			// Water fills x 2 to 47 and z -48 to 47 at y 63, right beside the mob.
			level.setBlock(new BlockPos(2 + i % 46, 63, i / 46 - 48), Blocks.WATER.defaultBlockState(), 3);
		}
		ModMob mob = mob(level, 1, 0.5D, 0.5D);
		double farthest = 0.0D;
		for (int i = 0; i < 20000; i++) {
			level.tick();
			// On every tick the block under the mob must not be liquid, and over 20000 ticks the
			// mob must wander more than 2 blocks.
			assertFalse(level.getBlockState(mob.blockPosition().below()).liquid());
			farthest = Math.max(farthest, Math.abs(mob.getX()) + Math.abs(mob.getZ()));
		}
		assertTrue(farthest > 2.0D);
	}

	@Test
	void findsFoodPicksItUpAndEatsItWhenHurt() {
		ModMob mob = mob(level, 1, 0, 0), idle = mob(level, 1, -20, 0);
		ItemEntity dirt = new ItemEntity(level, 0, 64, 0, new ItemStack(Items.DIRT)), apple = new ItemEntity(level, 0, 64, 0, new ItemStack(Items.APPLE));
		level.addFreshEntity(dirt);
		level.addFreshEntity(apple);
		// The far mob's random-item timer runs out at once, and that mob must end up holding a
		// RANDOM_ITEM item.
		idle.randomItemTick = 1;
		for (int i = 0; i < 4000 && mob.getMainHandItem().isEmpty(); i++) {
			// Until the mob picks an item to walk to, dirt is kept 2 blocks east and the apple 4
			// blocks west, so the mob must pass over the nearer dirt for the apple.
			if (mob.itemEntityTarget == null) {
				mob.setBehaviorType(0);
				dirt.setPos(mob.getX() + 2.0D, mob.getY(), mob.getZ());
				apple.setPos(mob.getX() - 4.0D, mob.getY(), mob.getZ());
			}
			level.tick();
		}
		assertEquals(List.of(Items.APPLE, true, false), List.of(mob.getMainHandItem().getItem(), apple.isRemoved(), dirt.isRemoved()));
		assertTrue(idle.getMainHandItem().is(Registrations.RANDOM_ITEM));
		// 15 damage leaves 10 of 25. One tick later eating the apple has brought it to 20, and
		// within 60 more ticks its hand is empty.
		mob.hurtServer(level, hit(), 15.0F);
		level.tick();
		assertEquals(20.0F, mob.getHealth());
		tick(level, 60);
		assertTrue(mob.getMainHandItem().isEmpty());
	}

	@Test
	void wildMaleChargesAMovingPlayerAndThrowsTheGround() {
		ModMob male = mob(level, 0, 0.5D, 0.5D);
		ServerPlayer sneaking = player(level, 0, -5), creative = player(level, 5, 0);
		sneaking.setShiftKeyDown(true);
		creative.setGameMode(GameType.CREATIVE);
		// Only the creative turn runs 400 ticks, with the sneaking and creative players both
		// walking forward; neither may become the male's target.
		for (ServerPlayer moving : List.of(sneaking, creative, player)) {
			moving.setLastClientInput(new Input(true, false, false, false));
			tick(level, moving == creative ? 400 : 0);
		}
		assertNull(male.getTarget());
		for (int i = 0; i < 400 && male.getTarget() == null; i++) {
			// The plain player, now walking, is kept 10 blocks from the male, on the side toward x
			// 0, until it is targeted; one falling block must then lie near the male.
			player.setPos(male.getX() > 0.0D ? male.getX() - 10.0D : male.getX() + 10.0D, male.getY(), male.getZ());
			level.tick();
		}
		assertSame(player, male.getTarget());
		assertEquals(1, level.getEntitiesOfClass(FallingBlockEntity.class, male.getBoundingBox().inflate(2.0D)).size());
		// Taming the male clears its target on the next tick.
		male.tame(player);
		level.tick();
		assertNull(male.getTarget());
	}

	@Test
	void hitMobsFightBackAndPetsDefendTheirOwner() {
		ModMob mob = mob(level, 1, 0, 0), friend = mob(level, 1, 2, 0);
		// One hit from the player makes both the hit mob and its neighbour 2 blocks away target
		// the player, and within 40 ticks the player has lost health.
		mob.hurtServer(level, level.damageSources().playerAttack(player), 1.0F);
		tick(level, 40);
		assertEquals(List.of(player, player), List.of(mob.getTarget(), friend.getTarget()));
		assertTrue(player.getHealth() < 20.0F);
		ServerLevel home = newLevel();
		ServerPlayer owner = player(home, 0, 3), stranger = player(home, 3, 3);
		ModMob pet = mob(home, 1, 0, 0), otherPet = mob(home, 1, 2, 0);
		pet.tame(owner);
		otherPet.tame(owner);
		// A hit on the owner from one of the owner's own pets sets no target, but a hit from a
		// stranger does.
		owner.hurtServer(home, home.damageSources().mobAttack(otherPet), 1.0F);
		tick(home, 5);
		assertNull(pet.getTarget());
		owner.hurtServer(home, home.damageSources().playerAttack(stranger), 1.0F);
		tick(home, 5);
		assertSame(stranger, pet.getTarget());
	}

	@Test
	void bodyTurnsTowardTheHead() {
		ClientLevel client = new ClientLevel();
		ModMob mob = mob(client, 1, 0, 0);
		// The lag of 170 times 0.9 is 153, which is clamped to the head-turn limit. 95 means that
		// limit is 75. Each later tick keeps nine tenths of the lag, so after 50 ticks the body is
		// within a degree of 170.
		mob.yHeadRot = 170.0F;
		client.tick();
		assertEquals(95.0F, mob.yBodyRot, 0.01F);
		tick(client, 50);
		assertEquals(170.0F, mob.yBodyRot, 1.0F);
	}
}
