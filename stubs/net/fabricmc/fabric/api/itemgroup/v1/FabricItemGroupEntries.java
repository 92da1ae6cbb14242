// Stand-in.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import net.minecraft.world.item.*;

public class FabricItemGroupEntries {
	private final List<Item> items = new ArrayList<>();
	public void accept(Item item) { items.add(item); }
	/**
	 * Returns Items, not the ItemStacks Fabric's returns.
	 */
	public List<Item> getDisplayStacks() { return items; }
}
