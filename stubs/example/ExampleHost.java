// Stand-in for the game that loads the mod: one short example host, not the game.
package example;

import com.google.gson.*;
import java.io.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.biome.v1.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.Blocks;
import renmevia.animalgarden.westerngorilla.mob.ModMob;

public class ExampleHost {
	public static void main(String[] args) throws Exception {
		Bootstrap.bootStrap();
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
		((ModInitializer) create(entrypoints, "main")).onInitialize();
		((ClientModInitializer) create(entrypoints, "client")).onInitializeClient();
		ServerLevel level = new ServerLevel();
		for (int i = 0; i < 48 * 48; i++) {
			level.setBlock(new BlockPos(i % 48 - 24, 63, i / 48 - 24), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
		}
		BiomeSelectionContext jungle = () -> ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("jungle"));
		for (BiomeModifications.Spawn spawn : BiomeModifications.SPAWNS) {
			for (int tries = 0; tries < 2000 && level.getEntitiesOfClass(Mob.class, new AABB(-24, 0, -24, 24, 99, 24)).size() < 4 && spawn.selector().test(jungle); tries++) {
				BlockPos pos = new BlockPos(level.getRandom().nextInt(40) - 20, 64, level.getRandom().nextInt(40) - 20);
				if (SpawnPlacements.checkSpawnRules(spawn.entityType(), level, EntitySpawnReason.NATURAL, pos, level.getRandom())) {
					Mob mob = (Mob) spawn.entityType().create(level, EntitySpawnReason.NATURAL);
					mob.setPos(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
					mob.finalizeSpawn(level, null, EntitySpawnReason.NATURAL, null);
					level.addFreshEntity(mob);
				}
			}
		}
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(0.5D, 64.0D, 0.5D);
		level.addFreshEntity(player);
		for (int tick = 0; tick < 1200; tick++) {
			level.tick();
		}
		for (ModMob mob : level.getEntitiesOfClass(ModMob.class, player.getBoundingBox().inflate(64.0D))) {
			System.out.printf("gorilla: gender %d, fur %d, age %d, health %.0f/%.0f, behaviour %d, target %s, holding %s%n", mob.getGender(), mob.getFurColor(), mob.getAge(), mob.getHealth(),
					mob.getMaxHealth(), mob.getBehaviorType(), mob.getTarget() == player ? "the player" : mob.getTarget(), BuiltInRegistries.ITEM.getKey(mob.getMainHandItem().getItem()));
		}
	}

	/**
	 * Builds only the first class listed for the entrypoint, through its no-argument constructor;
	 * Fabric Loader instead runs every listed entrypoint, and runs client entrypoints only on the
	 * client.
	 */
	private static Object create(JsonObject entrypoints, String name) throws ReflectiveOperationException {
		return Class.forName(entrypoints.getAsJsonArray(name).get(0).getAsString()).getDeclaredConstructor().newInstance();
	}
}
