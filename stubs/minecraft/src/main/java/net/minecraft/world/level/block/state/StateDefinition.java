// Stand-in for Minecraft's StateDefinition: every combination of a block's property values, one state each.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
public final class StateDefinition<O, S> {
	private final Map<String, Property<?>> properties;
	private final List<S> states = new ArrayList<>();
	@SuppressWarnings("unchecked")
	private StateDefinition(O owner, Map<String, Property<?>> properties) {
		this.properties = properties;
		List<Map<Property<?>, Comparable<?>>> combos = List.of(Map.of());
		for (Property<?> p : properties.values()) combos = combos.stream().flatMap(c -> p.getPossibleValues().stream().map(v -> { Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c); m.put(p, v); return m; })).toList();
		Map<Map<Property<?>, Comparable<?>>, BlockState> table = new HashMap<>();
		for (var c : combos) { BlockState s = new BlockState((Block) owner, c, table); table.put(c, s); states.add((S) s); }
	}
	public List<S> getPossibleStates() { return states; }
	public S any() { return states.getFirst(); }
	public Property<?> getProperty(String name) { return properties.get(name); }
	public static final class Builder<O, S> {
		private final O owner;
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();
		public Builder(O owner) { this.owner = owner; }
		/**
		 * A repeated name replaces the earlier property here, where Minecraft throws
		 * IllegalArgumentException.
		 */
		public Builder<O, S> add(Property<?>... props) { for (Property<?> p : props) properties.put(p.getName(), p); return this; }
		public StateDefinition<O, S> create() { return new StateDefinition<>(owner, properties); }
	}
}
