// Stand-in.
package net.minecraft.world.entity.decoration;

public interface ArmorStand {
}
