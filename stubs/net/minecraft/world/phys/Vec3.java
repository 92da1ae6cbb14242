// Stand-in.
package net.minecraft.world.phys;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0.0D, 0.0D, 0.0D);
	public final double x, y, z;
	public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public Vec3 add(double x, double y, double z) { return new Vec3(this.x + x, this.y + y, this.z + z); }
	public Vec3 add(Vec3 other) { return add(other.x, other.y, other.z); }
	public Vec3 subtract(Vec3 other) { return add(-other.x, -other.y, -other.z); }
	public Vec3 multiply(double x, double y, double z) { return new Vec3(this.x * x, this.y * y, this.z * z); }
	public Vec3 scale(double factor) { return multiply(factor, factor, factor); }
	public double lengthSqr() { return x * x + y * y + z * z; }
	public double length() { return Math.sqrt(lengthSqr()); }
	public Vec3 normalize() { double length = length(); return length < 1.0E-5D ? ZERO : scale(1.0D / length); }
	public double horizontalDistanceSqr() { return x * x + z * z; }
	public double distanceToSqr(Vec3 other) { return subtract(other).lengthSqr(); }
}
