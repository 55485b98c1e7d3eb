/*
 * Runs the general layout script, scaling every view in the map; the later setScaleRate(0)
 * replaces the earlier 0.3 before scaling.
 */
package com.galnetec.gol.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0);
LayoutBuilder.scaleAll(views);
}
}
