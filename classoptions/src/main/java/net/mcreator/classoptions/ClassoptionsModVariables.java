/*
 * Keeps four values per player (class name, ability flag and two use counters) in a capability
 * attached only to players. One storage class turns them into a compound with one key per field,
 * and the sync message reuses it, so saves and packets share one layout. The server pushes the
 * values to the owning client on login, on respawn and whenever syncPlayerVariables is called, and
 * the clone handler carries them to the new player entity. The capability must be registered in
 * common setup before any player is attached, because the provider reads the injected field when
 * it is built.
 */
package net.mcreator.classoptions;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class ClassoptionsModVariables {
	public ClassoptionsModVariables(ClassoptionsModElements elements) {
		elements.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
		// This registers the class, not this instance, on the mod bus, so only static handlers
		// such as init are found there. The instance handlers below are reached through the Forge
		// bus registration that the element registry performs.
		FMLJavaModLoadingContext.get().getModEventBus().register(ClassoptionsModVariables.class);
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// The factory gives getDefaultInstance a fresh object holding "UNSET", false, 0 and 0.
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
	}

	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	@SubscribeEvent
	public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Other entities get no capability, so lookups on them fall back to a fresh
		// PlayerVariables that is then discarded.
		if (event.getObject() instanceof PlayerEntity)
			event.addCapability(new ResourceLocation("classoptions", "player_variables"), new PlayerVariablesProvider());
	}

	private static class PlayerVariablesProvider implements ICapabilitySerializable<INBT> {
		/**
		 * Each provider owns one PlayerVariables, and the LazyOptional always hands out that same
		 * object, so edits made through the capability are what serializeNBT saves.
		 */
		private final PlayerVariables variables = PLAYER_VARIABLES_CAPABILITY.getDefaultInstance();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> variables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public INBT serializeNBT() {
			return PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(PLAYER_VARIABLES_CAPABILITY, variables, null);
		}

		@Override
		public void deserializeNBT(INBT nbt) {
			PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(PLAYER_VARIABLES_CAPABILITY, variables, null, nbt);
		}
	}

	private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			CompoundNBT nbt = new CompoundNBT();
			nbt.func_74778_a("PlayerClass", instance.PlayerClass);
			nbt.func_74757_a("AbilityInUse", instance.AbilityInUse);
			nbt.func_74780_a("CombatAbilityUses", instance.CombatAbilityUses);
			nbt.func_74780_a("PassiveAbilityUses", instance.PassiveAbilityUses);
			return nbt;
		}

		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
			// The cast assumes the tag is the compound writeNBT made. The capability and side
			// arguments are ignored, which is why the sync message can pass null for them.
			CompoundNBT nbt = (CompoundNBT) inbt;
			instance.PlayerClass = nbt.func_74779_i("PlayerClass");
			instance.AbilityInUse = nbt.func_74767_n("AbilityInUse");
			instance.CombatAbilityUses = nbt.func_74769_h("CombatAbilityUses");
			instance.PassiveAbilityUses = nbt.func_74769_h("PassiveAbilityUses");
		}
	}

	public static class PlayerVariables {
		public String PlayerClass = "UNSET";
		public boolean AbilityInUse = false;
		public double CombatAbilityUses = 0;
		public double PassiveAbilityUses = 0;

		public void syncPlayerVariables(Entity entity) {
			// Only a server-side player has a connection to send on, so for any other entity this
			// does nothing. The packet goes to that one player only.
			if (entity instanceof ServerPlayerEntity)
				ClassoptionsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity), new PlayerVariablesSyncMessage(this));
		}
	}

	@SubscribeEvent
	public void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// This runs only when func_201670_d on the player's world is false. A player without the
		// capability is sent a default PlayerVariables, so the client gets "UNSET" and zeros.
		if (!event.getPlayer().field_70170_p.func_201670_d())
			event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getPlayer());
	}

	@SubscribeEvent
	public void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		if (!event.getPlayer().field_70170_p.func_201670_d())
			event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getPlayer());
	}

	@SubscribeEvent
	public void clonePlayer(PlayerEvent.Clone event) {
		// Copies all four values from the old player entity to its replacement. If either lacks
		// the capability, the write lands in a throwaway object and is lost. No sync is sent here.
		PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
		PlayerVariables clone = event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
		clone.PlayerClass = original.PlayerClass;
		clone.AbilityInUse = original.AbilityInUse;
		clone.CombatAbilityUses = original.CombatAbilityUses;
		clone.PassiveAbilityUses = original.PassiveAbilityUses;
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this.data = new PlayerVariables();
			// Reads a compound from the buffer and fills a fresh PlayerVariables through the same
			// storage used for saving.
			new PlayerVariablesStorage().readNBT(null, this.data, null, buffer.func_150793_b());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			buffer.func_150786_a((CompoundNBT) new PlayerVariablesStorage().writeNBT(null, message.data, null));
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Queued onto the main thread, this copies the four values into the client
				// player's existing capability object instead of replacing it, so references
				// already held see the update.
				PlayerVariables variables = Minecraft.func_71410_x().field_71439_g.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables());
				variables.PlayerClass = message.data.PlayerClass;
				variables.AbilityInUse = message.data.AbilityInUse;
				variables.CombatAbilityUses = message.data.CombatAbilityUses;
				variables.PassiveAbilityUses = message.data.PassiveAbilityUses;
			});
		}
	}
}
