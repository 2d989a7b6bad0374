// Stand-in for AndEngine's ITextureAtlasBuilder: places the regions of an atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public interface ITextureAtlasBuilder<S, T> {
    /**
     * Fixed to BitmapTextureAtlas and regions, not the library's T and sources.
     */
    void build(BitmapTextureAtlas pTextureAtlas, List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {
        public TextureAtlasBuilderException(final String pMessage) {
            super(pMessage);
        }
    }
}
