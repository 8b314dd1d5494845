// Stand-in for Minecraft's MutableComponent: a literal or a translation key with args, plus siblings.
package net.minecraft.network.chat;
import java.util.*;
import java.util.regex.*;
import net.minecraft.locale.*;
public class MutableComponent implements Component {
	private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
	private final String text, key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }
	public String getKey() { return key; }
	public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
	public String getString() {
		StringBuilder out = new StringBuilder();
		if (key == null) out.append(text);
		else {
			Matcher m = FORMAT.matcher(Language.getInstance().getOrDefault(key));
			int next = 0;
			while (m.find()) {
				int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : m.group(2).equals("%") ? -1 : next++;
				// An index past the arguments gives an empty string here, whereas Minecraft treats
				// it as a format error and shows the translated text unformatted.
				Object a = i < 0 ? "%" : i < args.length ? args[i] : "";
				m.appendReplacement(out, Matcher.quoteReplacement(a instanceof Component c ? c.getString() : String.valueOf(a)));
			}
			m.appendTail(out);
		}
		siblings.forEach(s -> out.append(s.getString()));
		return out.toString();
	}
	public boolean equals(Object o) { return o instanceof MutableComponent c && Objects.equals(c.text, text) && Objects.equals(c.key, key) && Arrays.equals(c.args, args) && c.siblings.equals(siblings); }
	public int hashCode() { return Objects.hash(text, key, siblings); }
	public String toString() { return getString(); }
}
