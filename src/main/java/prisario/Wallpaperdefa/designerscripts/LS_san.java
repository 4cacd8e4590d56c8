/*
 * Stacks five radio buttons vertically, each full width and one fifth of the parent height. Each
 * button's top uses the same fraction that ends the previous button's height, so they abut. scale
 * is unused, and a name missing from the map throws NullPointerException.
 */
package prisario.Wallpaperdefa.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LS_san
{
    public static void LS_general(java.util.HashMap<String, ViewWrapper<?>> views,int width, int height, float scale)
    {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        views.get("radiobutton1").setLeft(0);
        views.get("radiobutton1").setWidth((int)((1d / 1 * width) - (0d / 1)));
        views.get("radiobutton1").setTop((int)((0d / 1)));
        views.get("radiobutton1").setHeight((int)((1d / 5 * height) - (0d / 1)));
        views.get("radiobutton2").setLeft(0);
        views.get("radiobutton2").setWidth((int)((1d / 1 * width) - (0d / 1)));
        views.get("radiobutton2").setTop((int)((1d / 5 * height)));
        // Height is the difference of two unrounded bounds, truncated once, so with height 1000 it
        // is 400 minus 200, giving 200, and the tops run 0, 200, 400, 600, 800.
        views.get("radiobutton2").setHeight((int)((2d / 5 * height) - (1d / 5 * height)));
        views.get("radiobutton3").setLeft(0);
        views.get("radiobutton3").setWidth((int)((1d / 1 * width) - (0d / 1)));
        views.get("radiobutton3").setTop((int)((2d / 5 * height)));
        views.get("radiobutton3").setHeight((int)((3d / 5 * height) - (2d / 5 * height)));
        views.get("radiobutton4").setLeft(0);
        views.get("radiobutton4").setWidth((int)((1d / 1 * width) - (0d / 1)));
        views.get("radiobutton4").setTop((int)((3d / 5 * height)));
        views.get("radiobutton4").setHeight((int)((4d / 5 * height) - (3d / 5 * height)));
        views.get("radiobutton5").setLeft(0);
        views.get("radiobutton5").setWidth((int)((1d / 1 * width) - (0d / 1)));
        views.get("radiobutton5").setTop((int)((4d / 5 * height)));
        // Ends at the full height rather than a computed fifth, so the last button reaches the
        // bottom edge before truncation.
        views.get("radiobutton5").setHeight((int)((1d / 1 * height) - (4d / 5 * height)));

    }
}
