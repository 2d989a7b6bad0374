// Stand-in for AndEngine's FontManager: only a type, since nothing is drawn.
package org.andengine.opengl.font;

public class FontManager {
}
