// Stand-in for AndEngine's TextureManager: only a type, since nothing is drawn.
package org.andengine.opengl.texture;

public class TextureManager {
}
