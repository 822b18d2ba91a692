/*
 * Loads the mod: the constructor builds the element registry, which finds, sorts and initialises
 * every tagged element, then hooks this object to the mod event bus so the client setup event
 * reaches each element's clientLoad in sortid order.
 */
package net.mcreator.classoptions;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("classoptions")
public class ClassoptionsMod {
	public static final Logger LOGGER = LogManager.getLogger(ClassoptionsMod.class);
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server must both report the protocol string "1", or the accept checks refuse the
	 * connection.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("classoptions", "classoptions"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public ClassoptionsModElements elements;

	public ClassoptionsMod() {
		elements = new ClassoptionsModElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void clientLoad(FMLClientSetupEvent event) {
		elements.getElements().forEach(element -> element.clientLoad(event));
	}
}
