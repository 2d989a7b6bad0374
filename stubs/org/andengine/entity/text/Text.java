// Stand-in for AndEngine's Text: keeps its font and its text.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
    private final Font mFont;
    private CharSequence mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
        // The width stays 0 and the height is the font size, whatever the text, whereas
        // AndEngine's Text sizes itself from its text.
        super(pX, pY, 0, pFont.getSize());
        mFont = pFont;
        mText = pText;
    }

    public Font getFont() { return mFont; }
    public CharSequence getText() { return mText; }
    public void setText(final CharSequence pText) { mText = pText; }
}
