/*
 * Checks at run time that MostLight items show readable names in en_us and fr_fr. verify first
 * gathers the stacks of every tab whose func_78013_b starts with "mostlight.", then adds a default
 * stack for each mostlight item found in none of them, and counts what each item lists for
 * CreativeTabs.field_78027_g. It then switches the language manager to each language in turn,
 * reloads resources and reads func_82833_r for every stack. Empty names, names shaped like keys
 * and names containing "mostlight." are failures. Notes go to report, failures are returned, and
 * the previous language is restored even if a check throws.
 */
package com.drarovo.mostlight.client;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.Language;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Client run-time checks: item names. */
public final class NameCheck {

    private NameCheck() {}

    /** A name that looks like a translation key: lowercase dotted segments. */
    private static final Pattern RAW_KEY = Pattern.compile("[a-z0-9_]+(\\.[a-z0-9_]+)+");

    /**
     * Checks that every {@code mostlight} stack in the MostLight tabs, plus any item missing from them, is named, in
     * English and in French. Notes go to {@code report}; returns the failures.
     */
    public static List<String> verify(final Minecraft mc, final List<String> report) {
        // The stacks every MostLight tab lists.
        List<ItemStack> stacks = new ArrayList<>();
        // Null entries in the tab array are skipped.
        for (CreativeTabs tab : CreativeTabs.field_78032_a) {
            if (tab != null && tab.func_78013_b().startsWith("mostlight.")) {
                NonNullList<ItemStack> list = NonNullList.func_191196_a();
                tab.func_78018_a(list);
                stacks.addAll(list);
            }
        }

        // Each item's listing in the search tab, and items that are in no MostLight tab.
        int search = 0;
        for (Item item : ForgeRegistries.ITEMS) {
            if (item.getRegistryName() == null || !"mostlight".equals(item.getRegistryName().func_110624_b())) {
                continue;
            }
            NonNullList<ItemStack> list = NonNullList.func_191196_a();
            // List sizes are summed for the report; an empty list is noted with the item's class
            // and its func_77640_w tab, or "null".
            item.func_150895_a(CreativeTabs.field_78027_g, list);
            search += list.size();
            if (list.isEmpty()) {
                report.add("search tab: " + item.getRegistryName()
                        + " (" + item.getClass().getSimpleName() + ") lists nothing, tab "
                        + (item.func_77640_w() == null ? "null" : item.func_77640_w().func_78013_b()));
            }
            // Only the Item is compared, not meta, so one stack of the item in any MostLight tab
            // is enough; otherwise a meta 0 stack is added so its name is still checked.
            if (stacks.stream().noneMatch(s -> s.func_77973_b() == item)) {
                stacks.add(new ItemStack(item));
                report.add("names: " + item.getRegistryName() + " is in no MostLight tab");
            }
        }
        report.add("names: " + stacks.size() + " stacks in the MostLight tabs, "
                + search + " in the creative search tab");

        // Switch languages to check the names, then restore the previous language.
        LanguageManager languages = mc.func_135016_M();
        Language previous = languages.func_135041_c();
        List<String> wrong = new ArrayList<>();
        List<String> english = new ArrayList<>();
        try {
            // en_us must run first, because the fr_fr pass compares each name by index with the
            // english list it fills.
            for (String code : new String[] {"en_us", "fr_fr"}) {
                Language language = languages.func_191960_a(code);
                if (language == null) {
                    wrong.add("names: language " + code + " unknown");
                    continue;
                }
                languages.func_135045_a(language);
                // Resources are reloaded after switching so the names below come from the newly
                // selected language.
                languages.func_110549_a(mc.func_110442_L());
                int bad = 0;
                int sameAsEnglish = 0;
                for (int i = 0; i < stacks.size(); i++) {
                    ItemStack stack = stacks.get(i);
                    String name = stack.func_82833_r();
                    // For example, "mostlight.lamp.name" fails both the RAW_KEY match and the
                    // prefix test, while "Red Lamp" passes.
                    if (name.isEmpty() || RAW_KEY.matcher(name).matches() || name.contains("mostlight.")) {
                        // Only the first 20 bad stacks are listed; the rest are summed in one line
                        // after the loop.
                        if (++bad <= 20) {
                            wrong.add("names " + code + ": " + stack.func_77973_b().getRegistryName()
                                    + " meta " + stack.func_77960_j() + " shows '" + name + "'");
                        }
                    }
                    if (code.equals("en_us")) {
                        english.add(name);
                    } else if (name.equals(english.get(i)) && ++sameAsEnglish <= 10) {
                        report.add("names fr_fr same as English: "
                                + stack.func_77973_b().getRegistryName() + " '" + name + "'");
                    }
                }
                report.add("names " + code + ": " + (stacks.size() - bad) + "/" + stacks.size() + " stacks named"
                        + (code.equals("fr_fr") ? ", " + sameAsEnglish + " same as English" : "")
                        + ", e.g. '" + stacks.get(0).func_82833_r() + "'");
                if (bad > 20) {
                    wrong.add("names " + code + ": " + (bad - 20) + " more raw keys");
                }
            }
        } finally {
            // Runs even after an exception, so the client is left in the language it had before.
            languages.func_135045_a(previous);
            languages.func_110549_a(mc.func_110442_L());
        }
        return wrong;
    }
}
