// Stand-in.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
	private GameType gameMode = GameType.SURVIVAL;
	private Input lastClientInput = Input.EMPTY;
	public ServerPlayer(ServerLevel level) { super(level); }
	public GameType gameMode() { return gameMode; }
	/**
	 * Always returns true, where the game returns false when the mode is unchanged.
	 */
	public boolean setGameMode(GameType gameMode) { this.gameMode = gameMode; return true; }
	public Input getLastClientInput() { return lastClientInput; }
	public void setLastClientInput(Input lastClientInput) { this.lastClientInput = lastClientInput; }
}
