/*
 * Designer script that runs with the layout data and sets btnbuild's left edge so its
 * preferred-width centre lines up with txtdb's preferred-width centre.
 */
package b4j.example.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_1 {

public static void LS_general(LayoutBuilder.LayoutData layout, int width, int height, float scale) {
// center btnbuild horizontally under txtdb
layout.get("btnbuild").setLeft((int) (layout.get("txtdb").getLeft()+layout.get("txtdb").getPrefWidth()/2-layout.get("btnbuild").getPrefWidth()/2));
}
}
