// Stand-in.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.*;

public class RenderTypes {
	public static RenderType entityCutoutNoCull(Identifier texture) { return new RenderType("entity_cutout_no_cull", texture); }
	public static RenderType entityTranslucent(Identifier texture) { return new RenderType("entity_translucent", texture); }
}
