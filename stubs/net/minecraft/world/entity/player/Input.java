// Stand-in.
package net.minecraft.world.entity.player;

/**
 * This lacks Minecraft's jump, shift and sprint flags.
 */
public record Input(boolean forward, boolean backward, boolean left, boolean right) {
	public static final Input EMPTY = new Input(false, false, false, false);
}
