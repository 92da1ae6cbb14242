// Stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.level.*;

public record EntityReference<T extends Entity>(UUID getUUID) {
	public static <T extends Entity> EntityReference<T> of(T entity) { return new EntityReference<>(entity.getUUID()); }
	public static <T extends Entity> EntityReference<T> of(UUID uuid) { return new EntityReference<>(uuid); }
	public boolean matches(Entity entity) { return getUUID.equals(entity.getUUID()); }
	public static <T extends Entity> T get(EntityReference<T> reference, Level level, Class<T> type) {
		Entity entity = reference == null ? null : level.getEntity(reference.getUUID);
		return type.isInstance(entity) ? type.cast(entity) : null;
	}
}
