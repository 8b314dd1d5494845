// Stand-in for JEI's @JeiPlugin annotation (NeoForge finds plugins by it).
package mezz.jei.api;
import java.lang.annotation.*;
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JeiPlugin {}
