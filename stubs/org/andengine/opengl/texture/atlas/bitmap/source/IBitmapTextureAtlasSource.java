// Stand-in for AndEngine's IBitmapTextureAtlasSource: only a type for the builders' parameters.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
