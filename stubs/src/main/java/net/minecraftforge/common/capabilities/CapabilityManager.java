// Stand-in for Forge's CapabilityManager: registering a capability fills the @CapabilityInject fields that ask for it.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.objectweb.asm.Type;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class CapabilityManager {
	public static final CapabilityManager INSTANCE = new CapabilityManager();

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		// Registering a type twice makes and injects a new Capability here; Forge rejects a
		// repeated registration.
		Capability<T> capability = new Capability<>(storage, factory);
		for (ModFileScanData data : ModList.get().getAllScanData())
			for (ModFileScanData.AnnotationData annotation : data.getAnnotations())
				if (annotation.getAnnotationType().equals(Type.getType(CapabilityInject.class))) {
					try {
						Field field = Class.forName(annotation.getClassType().getClassName()).getDeclaredField(annotation.getMemberName());
						if (field.getAnnotation(CapabilityInject.class).value() == type)
							field.set(null, capability);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
	}
}
