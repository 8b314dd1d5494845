// Stand-in for Minecraft's MutableComponent: a literal or a translation key with args, plus siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }
    public String getKey() { return key; }
    public Object[] getArgs() { return args; }
    public List<Component> getSiblings() { return siblings; }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent append(String text) { return append(Component.literal(text)); }
    public MutableComponent withStyle(Object... formatting) { return this; }
    public String getString() {
        StringBuilder out = new StringBuilder();
        if (key == null) out.append(text);
        else {
            String pattern = Language.getInstance().has(key) ? Language.getInstance().getOrDefault(key) : text != null ? text : key;
            Matcher m = FORMAT.matcher(pattern);
            int next = 0, last = 0;
            while (m.find()) {
                out.append(pattern, last, m.start());
                if (m.group(2).equals("%")) out.append('%');
                else {
                    int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                    Object a = i < args.length ? args[i] : "";
                    out.append(a instanceof Component c ? c.getString() : String.valueOf(a));
                }
                last = m.end();
            }
            out.append(pattern.substring(last));
        }
        for (Component s : siblings) out.append(s.getString());
        return out.toString();
    }
    public boolean equals(Object o) { return o instanceof MutableComponent c && java.util.Objects.equals(c.text, text) && java.util.Objects.equals(c.key, key) && Arrays.equals(c.args, args) && c.siblings.equals(siblings); }
    public int hashCode() { return java.util.Objects.hash(text, key, siblings); }
    public String toString() { return getString(); }
}
