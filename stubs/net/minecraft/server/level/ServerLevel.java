// Stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
	public final List<Byte> entityEvents = new ArrayList<>();
	public ServerLevel() { super(false); }
	public ServerLevel getLevel() { return this; }
	/**
	 * Only records the id; nothing is sent to clients.
	 */
	public void broadcastEntityEvent(Entity entity, byte id) { entityEvents.add(id); }
}
