// Stand-in for GuideView (not served by any registry): only the members this app calls.
package com.guideview;

/** The shape of the undimmed hole around a highlighted view. */
public enum LightType {
    Rectangle,
    Circle,
    Oval
}
