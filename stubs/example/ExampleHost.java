// Stand-in for the game that loads the mod: one short example host, not the game.
package example;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.biome.v1.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import renmevia.animalgarden.westerngorilla.mob.*;

public class ExampleHost {
	public static void main(String[] args) throws Exception {
		Bootstrap.bootStrap();
		JsonObject entrypoints;
		try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		((ModInitializer) create(entrypoints, "main")).onInitialize();
		((ClientModInitializer) create(entrypoints, "client")).onInitializeClient();

		ServerLevel level = new ServerLevel();
		for (int x = -24; x < 24; x++) {
			for (int z = -24; z < 24; z++) {
				level.setBlock(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
			}
		}
		BiomeSelectionContext jungle = () -> ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("jungle"));
		for (BiomeModifications.Spawn spawn : BiomeModifications.SPAWNS) {
			// Natural spawning: each try is a random spot that the registered placement rule must pass.
			for (int tries = 0, spawned = 0; tries < 2000 && spawned < spawn.maxGroupSize() + 1 && spawn.selector().test(jungle); tries++) {
				BlockPos pos = new BlockPos(level.getRandom().nextInt(40) - 20, 64, level.getRandom().nextInt(40) - 20);
				if (SpawnPlacements.checkSpawnRules(spawn.entityType(), level, EntitySpawnReason.NATURAL, pos, level.getRandom())) {
					Mob mob = (Mob) spawn.entityType().create(level, EntitySpawnReason.NATURAL);
					mob.setPos(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
					mob.finalizeSpawn(level, null, EntitySpawnReason.NATURAL, null);
					level.addFreshEntity(mob);
					spawned++;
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
			System.out.printf("%s at %.1f %.1f %.1f: gender %d, fur %d, age %d, health %.1f/%.1f, behaviour %d, target %s, holding %s%n",
					mob.getUUID(), mob.getX(), mob.getY(), mob.getZ(), mob.getGender(), mob.getFurColor(), mob.getAge(), mob.getHealth(), mob.getMaxHealth(),
					mob.getBehaviorType(), mob.getTarget() == null ? "none" : mob.getTarget().getType() == player.getType() ? "the player" : "a mob",
					mob.getMainHandItem().isEmpty() ? "nothing" : BuiltInRegistries.ITEM.getKey(mob.getMainHandItem().getItem()));
		}
	}

	private static Object create(JsonObject entrypoints, String name) throws ReflectiveOperationException {
		return Class.forName(entrypoints.getAsJsonArray(name).get(0).getAsString()).getDeclaredConstructor().newInstance();
	}
}
