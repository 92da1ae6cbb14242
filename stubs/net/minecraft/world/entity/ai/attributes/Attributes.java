// Stand-in.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;

public class Attributes {
	public static final Holder<Attribute> ARMOR = register(0.0D);
	public static final Holder<Attribute> ARMOR_TOUGHNESS = register(0.0D);
	public static final Holder<Attribute> ATTACK_DAMAGE = register(2.0D);
	public static final Holder<Attribute> ATTACK_KNOCKBACK = register(0.0D);
	public static final Holder<Attribute> FOLLOW_RANGE = register(32.0D);
	public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register(0.0D);
	public static final Holder<Attribute> MAX_HEALTH = register(20.0D);
	public static final Holder<Attribute> MOVEMENT_SPEED = register(0.7D);
	public static final Holder<Attribute> TEMPT_RANGE = register(10.0D);
	/**
	 * Holders here are direct and unregistered and carry no allowed range, unlike Minecraft's
	 * registered ranged attributes.
	 */
	private static Holder<Attribute> register(double defaultValue) { return Holder.direct(new Attribute(defaultValue)); }
}
