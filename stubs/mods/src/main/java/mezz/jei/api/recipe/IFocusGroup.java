// Stand-in for JEI's IFocusGroup (the foci a recipe layout is shown with).
package mezz.jei.api.recipe;
public interface IFocusGroup {}
