/*
 * Divides the parent height into five equal horizontal bands, one radio button per band, each
 * spanning the full width. The same fraction serves as one button's bottom and the next one's top,
 * so no gaps appear except from int truncation. scale is unused, and an absent view name throws
 * NullPointerException.
 */
package prisario.Wallpaperdefa.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LS_sar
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
        // With height 998 the top is (int)199.6, giving 199, and the height is (int)(399.2 -
        // 199.6), also 199.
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
        // Uses the whole height as its bottom bound, so the last band closes on the parent edge.
        views.get("radiobutton5").setHeight((int)((1d / 1 * height) - (4d / 5 * height)));

    }
}
