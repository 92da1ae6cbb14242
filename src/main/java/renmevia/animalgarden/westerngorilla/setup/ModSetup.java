/*
 * Common entry point holding the mod id and mob name used to build registry names; it loads
 * configs, then runs registrations.
 */
package renmevia.animalgarden.westerngorilla.setup;

import renmevia.animalgarden.westerngorilla.config.ModConfigs;

import net.fabricmc.api.ModInitializer;

public class ModSetup implements ModInitializer {

	public static final String MODID = "animalgarden_westerngorilla";
	public static final String MOBNAME = "westerngorilla";

	@Override
	public void onInitialize() {

		// This must run before Registrations.init, which reads spawn settings from ModConfigs.
		ModConfigs.registerConfigs();

		Registrations.init();

	}
}
