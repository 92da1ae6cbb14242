/*
 * Shared fixture for the tests. The static block deletes any config file, boots the game and runs
 * both mod initializers once per JVM, before any test instance exists. Each test instance gets its
 * own server level with a 96 by 96 grass floor at y 63 and a player at (0, 64, 6). Helpers build
 * mobs with a chosen gender, tick a level and hand a player's item to a mob.
 */
package renmevia.animalgarden.westerngorilla;

import java.nio.file.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.*;
import renmevia.animalgarden.westerngorilla.mob.ModMob;
import renmevia.animalgarden.westerngorilla.setup.*;

abstract class TestGame {
	static final Path CONFIG = Path.of("config", ModSetup.MODID + ".properties");
	final ServerLevel level = newLevel();
	final ServerPlayer player = player(level, 0, 6);

	static {
		// Deleted before initializing so the mod starts from its defaults.
		CONFIG.toFile().delete();
		Bootstrap.bootStrap();
		new ModSetup().onInitialize();
		new ClientSetup().onInitializeClient();
	}

	static ServerLevel newLevel() {
		ServerLevel level = new ServerLevel();
		// Row-major walk: x = i % 96 - 48 and z = i / 96 - 48, so both run from -48 to 47.
		for (int i = 0; i < 96 * 96; i++) {
			level.setBlock(new BlockPos(i % 96 - 48, 63, i / 96 - 48), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
		}
		return level;
	}

	static ModMob mob(Level level, int gender, double x, double z) {
		ModMob mob = Registrations.MOB.create(level, EntitySpawnReason.NATURAL);
		ValueOutput saved = new ValueOutput();
		// Gender goes in through saved data; health is set afterwards so the mob starts at full
		// maximum.
		saved.putInt("Gender", gender);
		mob.readAdditionalSaveData(new ValueInput(saved));
		mob.setHealth(mob.getMaxHealth());
		mob.setPos(x, 64.0D, z);
		level.addFreshEntity(mob);
		return mob;
	}

	static ServerPlayer player(ServerLevel level, double x, double z) {
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(x, 64.0D, z);
		level.addFreshEntity(player);
		return player;
	}

	static void tick(Level level, int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}

	static DamageSource hit() {
		return new DamageSource(DamageTypes.MOB_ATTACK, null);
	}

	static void give(ModMob mob, ServerPlayer player, ItemStack stack) {
		player.setItemSlot(EquipmentSlot.MAINHAND, stack);
		mob.interact(player, InteractionHand.MAIN_HAND);
	}
}
