// Stand-in for Minecraft's CompoundNBT: byte, int, double, string and compound tags, in binary and in SNBT.
package net.minecraft.nbt;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import io.netty.buffer.ByteBuf;

public class CompoundNBT implements INBT {
	/**
	 * Keeps insertion order, so write and toString list tags as added; Minecraft's CompoundNBT
	 * holds them in a HashMap.
	 */
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public void func_218657_a(String key, INBT value) {
		tags.put(key, value);
	}

	public CompoundNBT func_74775_l(String key) {
		Object value = tags.get(key);
		return value instanceof CompoundNBT ? (CompoundNBT) value : new CompoundNBT();
	}

	public void func_74778_a(String key, String value) {
		tags.put(key, value);
	}

	public String func_74779_i(String key) {
		Object value = tags.get(key);
		return value instanceof String ? (String) value : "";
	}

	public void func_74757_a(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public boolean func_74767_n(String key) {
		// Only a Byte tag counts here; Minecraft reads any numeric tag and tests it against 0.
		return tags.get(key) instanceof Byte && (Byte) tags.get(key) != 0;
	}

	public void func_74780_a(String key, double value) {
		tags.put(key, value);
	}

	public double func_74769_h(String key) {
		Object value = tags.get(key);
		return value instanceof Double ? (Double) value : 0;
	}

	public void func_74768_a(String key, int value) {
		tags.put(key, value);
	}

	public int func_74762_e(String key) {
		Object value = tags.get(key);
		// Only an Integer tag is read, and any other type gives 0; Minecraft returns any numeric
		// tag's value as an int.
		return value instanceof Integer ? (Integer) value : 0;
	}

	public void write(ByteBuf buf) {
		tags.forEach((key, value) -> {
			buf.writeByte(value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Double ? 6 : value instanceof String ? 8 : 10);
			writeString(buf, key);
			if (value instanceof Byte)
				buf.writeByte((Byte) value);
			else if (value instanceof Integer)
				buf.writeInt((Integer) value);
			else if (value instanceof Double)
				buf.writeDouble((Double) value);
			else if (value instanceof String)
				writeString(buf, (String) value);
			else
				((CompoundNBT) value).write(buf);
		});
		buf.writeByte(0);
	}

	public static CompoundNBT read(ByteBuf buf) {
		CompoundNBT nbt = new CompoundNBT();
		for (byte type = buf.readByte(); type != 0; type = buf.readByte()) {
			String key = readString(buf);
			if (type == 1)
				nbt.tags.put(key, buf.readByte());
			else if (type == 3)
				nbt.tags.put(key, buf.readInt());
			else if (type == 6)
				nbt.tags.put(key, buf.readDouble());
			else if (type == 8)
				nbt.tags.put(key, readString(buf));
			else
				nbt.tags.put(key, read(buf));
		}
		return nbt;
	}

	private static void writeString(ByteBuf buf, String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		buf.writeShort(bytes.length).writeBytes(bytes);
	}

	private static String readString(ByteBuf buf) {
		return buf.readCharSequence(buf.readShort(), StandardCharsets.UTF_8).toString();
	}

	@Override
	public String toString() {
		return tags.entrySet().stream().map(tag -> quote(tag.getKey(), false) + ": " + format(tag.getValue())).collect(Collectors.joining(", ", "{", "}"));
	}

	private static String format(Object value) {
		return value instanceof Byte ? value + "b" : value instanceof Double ? value + "d" : value instanceof String ? quote((String) value, true) : value.toString();
	}

	private static String quote(String text, boolean always) {
		return always || !text.matches("[A-Za-z0-9._+-]+") ? "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"" : text;
	}
}
