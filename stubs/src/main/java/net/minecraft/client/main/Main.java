// Stand-in for Minecraft's main class: a console game that loads the mod, starts a server, joins a player and plays the actions read from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import com.mojang.blaze3d.matrix.MatrixStack;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class Main {
	public static final Queue<Runnable> NETWORK = new ArrayDeque<>();
	private static final Map<ResourceLocation, ContainerType<?>> CONTAINERS = new HashMap<>();
	private static final Map<ResourceLocation, Effect> EFFECTS = new HashMap<>();
	private static final Map<String, CompoundNBT> SAVES = new HashMap<>();
	public static String modId;
	private static MinecraftServer server;
	public static ServerPlayerEntity player;

	/**
	 * Takes only --username from the arguments and then actions from standard input; Minecraft's
	 * main parses its whole option set with joptsimple and opens a game window.
	 */
	public static void main(String[] args) throws Exception {
		start();
		join(args[Arrays.asList(args).indexOf("--username") + 1]);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
			if (!line.trim().isEmpty() && !line.startsWith("#")) {
				try {
					act(line.trim());
				} catch (RuntimeException e) {
					System.out.println("[WARN] Could not run '" + line.trim() + "': " + e);
				}
			}
	}

	public static void start() throws Exception {
		URI uri = Main.class.getClassLoader().getResource("META-INF/mods.toml").toURI();
		Path root = "jar".equals(uri.getScheme()) ? FileSystems.newFileSystem(uri, Collections.emptyMap()).getPath("/") : Paths.get(uri).getParent().getParent();
		Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(root.resolve("META-INF/mods.toml")), StandardCharsets.UTF_8));
		modId = matcher.find() ? matcher.group(1) : null;
		ModFileScanData data = new ModFileScanData();
		List<Path> classes = Files.walk(root).filter(path -> path.toString().endsWith(".class")).collect(Collectors.toList());
		for (Path path : classes)
			new ClassReader(Files.readAllBytes(path)).accept(new ClassVisitor(Opcodes.ASM9) {
				private Type type;

				@Override
				public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
					type = Type.getObjectType(name);
				}

				@Override
				public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
					data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), type, type.getClassName()));
					return null;
				}

				@Override
				public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
					return new FieldVisitor(Opcodes.ASM9) {
						@Override
						public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
							data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(annotation), type, name));
							return null;
						}
					};
				}
			}, ClassReader.SKIP_CODE);
		ModList.get().getAllScanData().add(data);
		for (ModFileScanData.AnnotationData annotation : data.getAnnotations())
			if (annotation.getAnnotationType().equals(Type.getType(Mod.class)))
				Class.forName(annotation.getClassType().getClassName()).getConstructor().newInstance();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		// Only the Effect and ContainerType registries get a Register event here; Forge posts one
		// for each registry.
		modBus.post(new RegistryEvent.Register<Effect>(Effect.class, effect -> EFFECTS.put(effect.getRegistryName(), effect)));
		modBus.post(new RegistryEvent.Register<ContainerType<?>>(ContainerType.class, type -> CONTAINERS.put(type.getRegistryName(), type)));
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
		server = new MinecraftServer();
		ServerLifecycleHooks.currentServer = server;
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
	}

	public static void join(String name) {
		Minecraft minecraft = Minecraft.func_71410_x();
		player = new ServerPlayerEntity(server.world, name);
		if (SAVES.containsKey(name))
			player.func_70020_e(SAVES.get(name));
		minecraft.field_71441_e = new World(true);
		minecraft.field_71439_g = new ClientPlayerEntity(minecraft.field_71441_e, name);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		tick();
	}

	public static void act(String line) {
		Minecraft minecraft = Minecraft.func_71410_x();
		String[] words = line.split(" ", 2);
		String argument = words.length > 1 ? words[1] : "";
		String name = player.func_145748_c_().getString();
		if (line.startsWith("/")) {
			try {
				server.dispatcher.execute(line.substring(1), new CommandSource(player));
			} catch (IllegalArgumentException e) {
				System.out.println("[CHAT] " + e.getMessage());
			}
		} else if (words[0].equals("xp")) {
			player.func_82242_a(Integer.parseInt(argument));
		} else if (words[0].equals("open")) {
			ContainerType<?> type = CONTAINERS.get(new ResourceLocation(argument));
			PacketBuffer extraData = new PacketBuffer(Unpooled.buffer()).func_179255_a(new BlockPos(0, 64, 0));
			@SuppressWarnings("unchecked")
			ScreenManager.IScreenFactory<Container, ?> factory = (ScreenManager.IScreenFactory<Container, ?>) ScreenManager.FACTORIES.get(type);
			Screen screen = factory.create(type.create(1, minecraft.field_71439_g.field_71071_by, extraData), minecraft.field_71439_g.field_71071_by,
					new StringTextComponent(argument));
			System.out.println("[SCREEN] open " + argument);
			minecraft.func_147108_a(screen);
		} else if (words[0].equals("click")) {
			for (Button button : minecraft.field_71462_r.field_230710_m_)
				if (button.func_230458_i_().getString().equals(argument)) {
					button.func_230930_b_();
					break;
				}
		} else if (words[0].equals("key")) {
			minecraft.field_71462_r.func_231046_a_(Integer.parseInt(argument), 0, 0);
		} else if (words[0].equals("effect")) {
			player.func_195064_c(new EffectInstance(EFFECTS.get(new ResourceLocation(argument)), 600, 0));
		} else if (words[0].equals("hud")) {
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new MatrixStack(), RenderGameOverlayEvent.ElementType.ALL));
		} else if (words[0].equals("rejoin")) {
			SAVES.put(name, player.func_189511_e(new CompoundNBT()));
			join(name);
		} else if (words[0].equals("respawn")) {
			ServerPlayerEntity original = player;
			player = new ServerPlayerEntity(server.world, name);
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, original));
			minecraft.field_71439_g = new ClientPlayerEntity(minecraft.field_71441_e, name);
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		} else if (words[0].equals("data")) {
			System.out.println("[DATA] " + name + " has the following entity data: " + player.func_189511_e(new CompoundNBT()));
		} else {
			System.out.println("[WARN] Unknown action: " + line);
		}
		tick();
		if (words[0].matches("open|click") && minecraft.field_71462_r != null)
			minecraft.field_71462_r.func_230430_a_(new MatrixStack(), 0, 0, 0);
	}

	public static void tick() {
		while (!NETWORK.isEmpty())
			NETWORK.poll().run();
		// The level is copied straight onto the client player; Minecraft sends it in an experience
		// packet.
		Minecraft.func_71410_x().field_71439_g.field_71068_ca = player.field_71068_ca;
	}
}
