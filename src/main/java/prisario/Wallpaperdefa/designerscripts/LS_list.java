/*
 * Lays out five views from a name-keyed map against the given width and height. Two panels split
 * the height into top and bottom halves, an image view spans the whole area, and two labels sit at
 * the top with heights in scaled units. Each view is looked up by exact name, so a missing name
 * makes get return null and the setter throws NullPointerException.
 */
package prisario.Wallpaperdefa.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LS_list
{
    public static void LS_general(java.util.HashMap<String, ViewWrapper<?>> views,int width, int height, float scale)
    {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        views.get("panel2").setLeft(0);
        views.get("panel2").setWidth((int)((1d / 1 * width) - (0d / 1)));
        // Each bound is truncated to int on its own, so with height 801 top is 400 and height
        // (int)400.5 is 400, leaving one pixel uncovered.
        views.get("panel2").setTop((int)((1d / 2 * height)));
        views.get("panel2").setHeight((int)((1d / 1 * height) - (1d / 2 * height)));
        views.get("panel1").setLeft(0);
        views.get("panel1").setWidth((int)((1d / 1 * width) - (0d / 1)));
        views.get("panel1").setTop((int)((0d / 1)));
        views.get("panel1").setHeight((int)((1d / 2 * height) - (0d / 1)));
        views.get("label1").setLeft(0);
        views.get("label1").setWidth((int)((1d / 1 * width) - (0d / 1)));
        views.get("label1").setTop((int)((0d / 1)));
        // With scale 2 this is 82 pixels, independent of the parent height.
        views.get("label1").setHeight((int)((41d * scale) - (0d / 1)));
        views.get("imageview2").setLeft(0);
        views.get("imageview2").setWidth((int)((1d / 1 * width) - (0d / 1)));
        views.get("imageview2").setTop((int)((0d / 1)));
        views.get("imageview2").setHeight((int)((1d / 1 * height) - (0d / 1)));
        views.get("label2").setLeft(0);
        views.get("label2").setWidth((int)((1d / 1 * width) - (0d / 1)));
        views.get("label2").setTop((int)((0d / 1)));
        views.get("label2").setHeight((int)((40d * scale) - (0d / 1)));

    }
}
