// Stand-in.
package net.minecraft.world.entity.animal.fish;

public interface AbstractFish {
}
