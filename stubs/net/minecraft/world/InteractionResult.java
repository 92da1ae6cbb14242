// Stand-in.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, SUCCESS_SERVER, PASS
}
