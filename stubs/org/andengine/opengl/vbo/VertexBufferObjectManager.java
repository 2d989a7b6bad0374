// Stand-in for AndEngine's VertexBufferObjectManager: only a type, since nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
