// Stand-in for Minecraft's chat Component (text only, no style).
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import java.util.List;

public interface Component extends Message {
    String getString();
    List<Component> getSiblings();
    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
    static MutableComponent translatableWithFallback(String key, String fallback, Object... args) { return new MutableComponent(fallback, key, args); }
    static MutableComponent empty() { return literal(""); }
    static Component nullToEmpty(String text) { return text == null ? empty() : literal(text); }
    default MutableComponent copy() { MutableComponent c = empty(); c.append(this); return c; }
    default MutableComponent plainCopy() { return literal(getString()); }
}
