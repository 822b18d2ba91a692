// Stand-in for Minecraft's AttributeModifierManager: the console game keeps no attributes.
package net.minecraft.entity.ai.attributes;

public class AttributeModifierManager {
}
