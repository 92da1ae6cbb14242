/*
 * Checks the mod's setup against the shared fixture in TestGame: common registration of the
 * entity, spawn egg and biome spawn, the spawn placement rule, the properties config file, and the
 * client renderer and animation clips. Registration happens once in TestGame's static block, so
 * each test reads what the initializers left in the recording collections:
 * BiomeModifications.SPAWNS, the spawn-egg tab event, SubmitNodeCollector.submits and the client
 * level's sounds. Mobs come from TestGame.mob, which sets gender through saved data.
 */
package renmevia.animalgarden.westerngorilla;

import static org.junit.jupiter.api.Assertions.*;


import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.Files;
import java.util.List;
import net.fabricmc.fabric.api.biome.v1.*;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import renmevia.animalgarden.westerngorilla.config.ModConfigs;
import renmevia.animalgarden.westerngorilla.mob.*;
import renmevia.animalgarden.westerngorilla.setup.Registrations;

class SetupTest extends TestGame {
	@Test
	void commonStartRegistersTypeEggAndBiomeSpawn() {
		// Max health must read 25, proving the registered default attributes reach a new mob.
		assertEquals(25.0F, mob(level, 1, 0, 0).getMaxHealth());
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		// Fires the spawn-egg tab event into empty entries, so only listeners added during setup
		// fill it, and the egg must be the single entry.
		ItemGroupEvents.modifyEntriesEvent(CreativeModeTabs.SPAWN_EGGS).invoker().modifyEntries(entries);
		assertEquals(List.of(Registrations.MOB_SPAWN_EGG_ITEM), entries.getDisplayStacks());
		BiomeModifications.Spawn spawn = BiomeModifications.SPAWNS.get(0);
		// One assert checks that there is a single spawn and that its weight and group sizes come
		// from ModConfigs.
		assertEquals(List.of(1, Registrations.MOB, ModConfigs.WEIGHT, ModConfigs.MIN, ModConfigs.MAX), List.of(BiomeModifications.SPAWNS.size(), spawn.entityType(), spawn.weight(), spawn.minGroupSize(), spawn.maxGroupSize()));
		// The selector must accept the vanilla jungle key and reject desert.
		assertEquals(List.of(true, false), List.of("jungle", "desert").stream().map(biome -> spawn.selector().test(() -> ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(biome)))).toList());
	}

	@Test
	void spawnRuleRollsTheWeightCapsTheAreaAndNeedsGround() {
		// TestGame lays grass at y 63, so y 64 stands on ground.
		BlockPos pos = new BlockPos(0, 64, 0);
		// With nextInt forced to the roll, a natural spawn passes on 0 and fails on 1.
		assertEquals(List.of(true, false), List.of(canSpawn(EntitySpawnReason.NATURAL, pos, 0), canSpawn(EntitySpawnReason.NATURAL, pos, 1)));
		// With water below, natural spawning fails even on roll 0 while the spawner reason still
		// passes.
		level.setBlock(pos.below(), Blocks.WATER.defaultBlockState(), 3);
		assertEquals(List.of(false, true), List.of(canSpawn(EntitySpawnReason.NATURAL, pos, 0), canSpawn(EntitySpawnReason.SPAWNER, pos, 0)));
		// Places as many mobs as the configured cap along z = 5 near pos; at the cap even the
		// spawner reason must fail.
		for (int i = 0; i < ModConfigs.maxMobOfSameTypeAroundAreaWhenSpawning; i++) {
			mob(level, 1, i, 5);
		}
		assertFalse(canSpawn(EntitySpawnReason.SPAWNER, pos, 0));
	}

	/**
	 * The RandomSource returns roll from every nextInt(bound) call, whatever the bound, so each
	 * random branch in the rule is fixed.
	 */
	private boolean canSpawn(EntitySpawnReason reason, BlockPos pos, int roll) {
		return SpawnPlacements.checkSpawnRules(Registrations.MOB, level, reason, pos, new RandomSource() {
			public int nextInt(int bound) {
				return roll;
			}
		});
	}

	@Test
	void configFileChangesTheMobAndIsWrittenWhenMissing() throws Exception {
		// Non-default values are written first, so registerConfigs must read the file rather than
		// create it.
		Files.writeString(CONFIG, "isAlwaysPersistent=true\nsoundVolume=0.5\n");
		ModConfigs.registerConfigs();
		// With isAlwaysPersistent on, the mob must not be removed even at a distance argument of
		// 1.0E6, and its volume must be 0.5.
		ModMob mob = mob(level, 1, 0, 0);
		assertEquals(List.of(false, 0.5F), List.of(mob.removeWhenFarAway(1.0E6D), mob.getSoundVolume()));
		// Reloading without the file must bring defaults back on the same mob and write a new file
		// with the default volume.
		Files.delete(CONFIG);
		ModConfigs.registerConfigs();
		assertEquals(List.of(true, 1.0F), List.of(mob.removeWhenFarAway(1.0E6D), mob.getSoundVolume()));
		assertTrue(Files.readString(CONFIG).contains("soundVolume=1.0"));
	}

	private final ClientLevel client = new ClientLevel();
	/**
	 * Built through the provider registered by ClientSetup, so the test also covers that
	 * registration.
	 */
	private final ModMobRenderer renderer = (ModMobRenderer) EntityRendererRegistry.PROVIDERS.get(Registrations.MOB).create(new EntityRendererProvider.Context());

	/**
	 * Returns what one render recorded: the base model first, then each layer's submit, each with
	 * a copy of the pose at that moment.
	 */
	private List<SubmitNodeCollector.Submit> submit(ModMob mob) {
		SubmitNodeCollector collector = new SubmitNodeCollector();
		renderer.submit(renderer.createRenderState(mob, 1.0F), new PoseStack(), collector, null);
		return collector.submits;
	}

	@Test
	void drawsFurTextureSilverbackForAdultMalesAndTheHeldItem() {
		// male and baby are both gender 0; the negative age makes baby young.
		ModMob male = mob(client, 0, 0, 0), female = mob(client, 1, 0, 0), baby = mob(client, 0, 0, 0);
		male.setFurColor(3);
		baby.setAge(-1);
		// The base model's texture must end in the fur index, _3.png for colour 3.
		RenderType fur = (RenderType) submit(male).get(0).what();
		assertTrue(fur.texture().getPath().endsWith("_3.png"));
		RenderType silverback = RenderTypes.entityTranslucent(ModMobRenderer.SILVERBACK);
		// Only the adult male may submit the silverback layer.
		assertEquals(List.of(true, false, false), List.of(male, female, baby).stream().map(mob -> submit(mob).stream().anyMatch(s -> s.what().equals(silverback))).toList());
		// Two submits, model and silverback, so an empty hand submits no item.
		assertEquals(2, submit(male).size());
		ItemStack stick = new ItemStack(Items.STICK);
		female.setItemSlot(EquipmentSlot.MAINHAND, stick);
		// Without a silverback the female's second submit is the held item: the same stack, under
		// a moved pose.
		SubmitNodeCollector.Submit held = submit(female).get(1);
		assertSame(stick, held.what());
		assertNotEquals(new Matrix4f(), held.pose());
	}

	@Test
	void eventsAndSittingPlayTheClips() {
		ModMob mob = mob(client, 0, 0, 0);
		// After events 18 and 6 and one tick, the punch clip and the sit-down clip must both be
		// running.
		mob.handleEntityEvent((byte) 18);
		mob.handleEntityEvent((byte) 6);
		client.tick();
		assertEquals(List.of(true, true), List.of(mob.punch.isStarted(), mob.fromNormalToSitting.isStarted()));
		// Eleven more ticks must end the sit-down clip and start the sitting loop.
		tick(client, 11);
		assertEquals(List.of(false, true), List.of(mob.fromNormalToSitting.isStarted(), mob.sittingLoop.isStarted()));
		// Event 5 must then start the stand-up clip.
		mob.handleEntityEvent((byte) 5);
		client.tick();
		assertTrue(mob.fromSittingToNormal.isStarted());
		// Ticks until the first sound, capped at 20000 so a silent mob fails the assert instead of
		// looping forever.
		for (int i = 0; i < 20000 && client.sounds.isEmpty(); i++) {
			client.tick();
		}
		assertSame(Registrations.CHEST_PUMP, client.sounds.get(0).sound());
	}
}
