// Stand-in for JEI's IRecipeLookup.
package mezz.jei.api.recipe;
import java.util.*;
import java.util.stream.*;
public interface IRecipeLookup<T> {
	IRecipeLookup<T> limitFocus(Collection<? extends IFocus<?>> focuses);
	Stream<T> get();
}
