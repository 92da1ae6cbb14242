// Stand-in.
package net.fabricmc.loader.api;


import java.nio.file.*;
public interface FabricLoader {
	static FabricLoader getInstance() { return new FabricLoader() {}; }
	/**
	 * Fixed here; Fabric returns the game's config folder.
	 */
	default Path getConfigDir() { return Path.of("config"); }
}
