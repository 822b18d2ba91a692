// Stand-in for Forge's SimpleChannel: each message is encoded, sent after the current action, and decoded on the other side.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
	private final Map<Class<?>, Integer> indexes = new HashMap<>();
	private final Map<Integer, Object[]> messages = new HashMap<>();

	public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
			BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
		indexes.put(type, index);
		messages.put(index, new Object[]{encoder, decoder, handler});
	}

	public <MSG> void sendToServer(MSG message) {
		send(message, Main.player);
	}

	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
		// Unlike Forge, which delivers to whichever players the target names, this stub delivers
		// only when the target holds Main.player and silently drops the message otherwise.
		if (target.target == Main.player)
			send(message, null);
	}

	@SuppressWarnings("unchecked")
	private <MSG> void send(MSG message, ServerPlayerEntity sender) {
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		int index = indexes.get(message.getClass());
		buffer.writeInt(index);
		((BiConsumer<MSG, PacketBuffer>) messages.get(index)[0]).accept(message, buffer);
		Main.NETWORK.add(() -> {
			Object[] registered = messages.get(buffer.readInt());
			MSG received = ((Function<PacketBuffer, MSG>) registered[1]).apply(buffer);
			NetworkEvent.Context context = new NetworkEvent.Context(sender);
			((BiConsumer<MSG, Supplier<NetworkEvent.Context>>) registered[2]).accept(received, () -> context);
		});
	}
}
