/*
 * Loads the public static settings fields from a properties file in the Fabric config folder, and
 * writes a file of the current values when none exists. registerConfigs first copies every public
 * field into DEFAULTS. It then lays the file over those defaults and writes each parsed value back
 * into its field by reflection, so the fields hold their compiled-in values until that call.
 */
package renmevia.animalgarden.westerngorilla.config;

import renmevia.animalgarden.westerngorilla.setup.ModSetup;

import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings read from MODID.properties in the config folder, one key per field under the field's
 * own name. A missing file is written with the defaults below.
 */
public class ModConfigs {
	public static int WEIGHT = 2;
	public static int MIN = 1;
	public static int MAX = 3;
	public static double checkAreaSizeForMobsOfSameTypeWhenSpawning = 32.0D;
	public static int maxMobOfSameTypeAroundAreaWhenSpawning = 4;
	public static double playSoundDistance = 16.0D;
	public static float soundVolume = 1.0F;
	public static boolean isAlwaysPersistent = false;

	private static final Properties DEFAULTS = new Properties();

	public static void registerConfigs() {
		Path file = FabricLoader.getInstance().getConfigDir().resolve(ModSetup.MODID + ".properties");

		try {
			// The first call, before any file is read, keeps the defaults.
			for(Field field : ModConfigs.class.getFields()) {
				DEFAULTS.putIfAbsent(field.getName(), String.valueOf(field.get(null)));
			}

			// Keys missing from the file fall back to DEFAULTS, so a file holding only MAX=5
			// leaves WEIGHT at its default of 2.
			Properties properties = new Properties(DEFAULTS);

			if(Files.exists(file)) {
				try(Reader reader = Files.newBufferedReader(file)) {
					properties.load(reader);
				}
			}
			else {
				Files.createDirectories(file.getParent());

				try(Writer writer = Files.newBufferedWriter(file)) {
					DEFAULTS.store(writer, ModSetup.MODID);
				}
			}

			for(Field field : ModConfigs.class.getFields()) {
				// Trimming lets a value written as "3 " still parse as 3.
				String value = properties.getProperty(field.getName()).trim();
				Class<?> type = field.getType();
				// Any type other than int, double and float is read as a boolean, where any text
				// but true, in any case, gives false.
				field.set(null, type == int.class ? Integer.valueOf(value) : type == double.class ? Double.valueOf(value) : type == float.class ? (Object)Float.valueOf(value) : Boolean.valueOf(value));
			}
		}
		catch(IOException | IllegalAccessException e) {
			throw new IllegalStateException("Cannot load the config file " + file, e);
		}
	}
}
