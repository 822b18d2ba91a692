/*
 * Finds element classes by scanning the mod annotation data for ModElement.Tag. It builds each one
 * through a constructor that takes this registry, sorts them by sortid and calls initElements on
 * each in that order. Elements call addNetworkMessage to take sequential packet ids on the shared
 * channel, so the sorted order fixes which id each message type gets.
 */
package net.mcreator.classoptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class ClassoptionsModElements {
	private final List<ModElement> elements = new ArrayList<>();
	private int messageID = 0;

	public ClassoptionsModElements() {
		try {
			for (ModFileScanData scanData : ModList.get().getAllScanData())
				for (ModFileScanData.AnnotationData annotationData : scanData.getAnnotations())
					if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
						Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
						// Only direct subclasses are accepted, so a subclass of a subclass is
						// skipped. One exception ends the whole scan and keeps the elements found
						// before it.
						if (clazz.getSuperclass() == ClassoptionsModElements.ModElement.class)
							elements.add((ClassoptionsModElements.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
					}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Collections.sort(elements);
		elements.forEach(ClassoptionsModElements.ModElement::initElements);
		// This is created after every initElements call, so the sync message's id comes after
		// every id the elements took.
		MinecraftForge.EVENT_BUS.register(new ClassoptionsModVariables(this));
	}

	public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Ids start at 0 and rise by one per call. Both sides must register the same types in the
		// same order for the ids to match.
		ClassoptionsMod.PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final ClassoptionsModElements elements;
		protected final int sortid;

		public ModElement(ClassoptionsModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		@OnlyIn(Dist.CLIENT)
		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Lower sortid sorts first. For example, InfoGui (1) initialises before
			// SetclassCommand (3) and ClassOverlay (36).
			return this.sortid - other.sortid;
		}
	}
}
