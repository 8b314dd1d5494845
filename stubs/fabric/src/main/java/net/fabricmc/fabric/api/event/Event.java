// Stand-in for Fabric API's Event: the listeners registered on one callback, in order.
package net.fabricmc.fabric.api.event;
import java.util.*;
public final class Event<T> extends ArrayList<T> {
	public void register(T listener) { add(listener); }
}
