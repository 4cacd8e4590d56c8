/*
 * Splits the parent area into a top-half panel and a bottom-half panel and stretches an image view
 * over the whole area, using only width and height, not scale. Views are fetched by exact name, so
 * an absent name throws NullPointerException.
 */
package prisario.Wallpaperdefa.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LS_mai
{
    public static void LS_general(java.util.HashMap<String, ViewWrapper<?>> views,int width, int height, float scale)
    {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        views.get("panel2").setLeft(0);
        views.get("panel2").setWidth((int)((1d / 1 * width) - (0d / 1)));
        views.get("panel2").setTop((int)((1d / 2 * height)));
        // With height 1000 the bottom panel starts at 500 and is 500 tall, meeting the top panel
        // exactly.
        views.get("panel2").setHeight((int)((1d / 1 * height) - (1d / 2 * height)));
        views.get("panel1").setLeft(0);
        views.get("panel1").setWidth((int)((1d / 1 * width) - (0d / 1)));
        views.get("panel1").setTop((int)((0d / 1)));
        views.get("panel1").setHeight((int)((1d / 2 * height) - (0d / 1)));
        views.get("imageview2").setLeft(0);
        views.get("imageview2").setWidth((int)((1d / 1 * width) - (0d / 1)));
        views.get("imageview2").setTop((int)((0d / 1)));
        // Spans both panels, so it overlaps them completely.
        views.get("imageview2").setHeight((int)((1d / 1 * height) - (0d / 1)));

    }
}
